/*
 * Shows the terms-of-service dialog for updated terms. It takes config and schedulers from the
 * host activity, reads one config snapshot for the terms and privacy URLs, and on the main thread
 * fills the legal description in updated mode. It then turns the two phrases inside a separate
 * description text into links. Both subscriptions are tied to the view lifecycle.
 */
package net.solbeno.onboarding.dialog.updated

import net.solbeno.core.api.lifecycleActivity
import android.os.Bundle
import android.app.Dialog
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import net.solbeno.arch.ktx.addTo
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.RxSchedulers
import net.solbeno.onboarding.R
import net.solbeno.onboarding.api.HasOnboardingRequirements
import net.solbeno.onboarding.dialog.common.TosDescriptionInitializer
import net.solbeno.onboarding.dialog.common.TosDialog
import net.solbeno.ui.ktx.stripUnderlines
import java.util.regex.Pattern

internal class UpdatedTosDialog : TosDialog() {
    private lateinit var configApi: ConfigApi
    private lateinit var schedulers: RxSchedulers

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        configApi =
            (lifecycleActivity as HasOnboardingRequirements).configApi
        schedulers =
            (lifecycleActivity as HasOnboardingRequirements).schedulers
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.tos_updated_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // firstElement takes only the first config emission, so a later config change does not
        // update the links.
        configApi.config()
            .configData()
            .firstElement()
            .map {
                // The terms and privacy URLs come from config; the other two come from the base
                // dialog.
                TosDescriptionInitializer.Data(
                    it.termsOfServiceUrl,
                    it.privacyPolicyUrl,
                    requireMoPubUrl(),
                    requireVendorsListUrl()
                )
            }
            .observeOn(schedulers.main())
            .subscribe { descriptionData ->
                TosDescriptionInitializer.initLegalDescription(
                    tosAcceptButton = requireView().findViewById(R.id.tosAcceptButton),
                    legalDescription = requireView().findViewById(R.id.legalDescription),
                    descriptionData = descriptionData,
                    useUpdatedTos = true
                )
                // The description is linked inside the main-thread callback, so the views exist
                // and the URLs are already known.
                initUpdatedDescription(descriptionData.tosUrl, descriptionData.privacyPolicyUrl)
            }
            .addTo(viewLifecycleOwner)

        // The stream is subscribed only so it runs; its items are not used here.
        initTosButtonListener(requireView().findViewById<Button>(R.id.tosAcceptButton), schedulers)
            .subscribe()
            .addTo(viewLifecycleOwner)
    }

    private fun initUpdatedDescription(tosUrl: String, privacyPolicyUrl: String) {
        // The same localized phrases are placed in the text and then used as the match patterns. A
        // phrase is linked only if it appears in the formatted string exactly as translated.
        val tos = resources.getString(R.string.terms_of_service)
        val privacy = resources.getString(R.string.privacy_policy)
        requireView().findViewById<TextView>(R.id.description).text =
            resources.getString(R.string.updated_tos_description, tos, privacy)

        // Without LinkMovementMethod, the link spans would show but taps would not open them.
        requireView().findViewById<TextView>(R.id.description).movementMethod =
            LinkMovementMethod.getInstance()
        // Links point to the given URL as-is, without appending the matched text
        val filter =
            Linkify.TransformFilter { _, _ -> "" }
        Linkify.addLinks(
            requireView().findViewById<TextView>(R.id.description),
            Pattern.compile(tos),
            tosUrl,
            null,
            filter
        )
        Linkify.addLinks(
            requireView().findViewById<TextView>(R.id.description),
            Pattern.compile(privacy),
            privacyPolicyUrl,
            null,
            filter
        )
        // This runs after both addLinks calls, so the underlines it strips are on spans that
        // already exist.
        requireView().findViewById<TextView>(R.id.description).stripUnderlines()
    }
}
