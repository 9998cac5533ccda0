/*
 * Turns a TextView into one tappable legal link, for terms of service or the privacy policy, and
 * logs a paywall action when the view is tapped. The `and` method fills the connector text placed
 * between the two links. Each link method replaces the view's whole text with its localized label,
 * so each link needs its own TextView.
 */
package net.solbeno.authorisation.features.paywall

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import androidx.annotation.StringRes
import java.util.regex.Pattern
import net.solbeno.authorisation.R
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.types.EventPropertyAction
import net.solbeno.ui.ktx.stripUnderlines
import net.solbeno.zeppa.event.core.EventLogger

class PaywallLegalDescriptionApplier(private val eventLogger: EventLogger) {

    /**
     * Drops the matched text so that the link target is the given url alone.
     */
    private val urlFilter = Linkify.TransformFilter { _, _ -> "" }

    fun termsAndConditions(textView: TextView, url: String) {
        apply(
            textView,
            R.string.terms_of_service,
            url,
            EventPropertyAction.PaywallActions.Terms_of_Service
        )
    }

    fun and(textView: TextView) {
        // The connector string is formatted with two single spaces as its arguments.
        textView.text = textView.resources.getString(R.string.tos_and_pp, " ", " ")
    }

    fun privacyPolicy(textView: TextView, url: String) {
        apply(
            textView,
            R.string.privacy_policy,
            url,
            EventPropertyAction.PaywallActions.Privacy_Policy
        )
    }

    private fun apply(view: TextView, @StringRes textRes: Int, url: String, action: EventPropertyAction) {
        val text = view.resources.getString(textRes)
        view.text = text
        // LinkMovementMethod is what lets a tap on the added link span open it.
        view.movementMethod = LinkMovementMethod.getInstance()
        // The label itself is compiled as the pattern, so the whole label is the match; the url
        // goes in as the scheme and urlFilter turns the match into "", so the link target is
        // exactly the url.
        Linkify.addLinks(view, Pattern.compile(text), url, null, urlFilter)
        view.stripUnderlines()
        // The view's own click listener logs ACT_ON_PAYWALL with the action passed in.
        view.setOnClickListener {
            eventLogger.log(Event.ACT_ON_PAYWALL) {
                this.action(action)
            }
        }
    }
}
