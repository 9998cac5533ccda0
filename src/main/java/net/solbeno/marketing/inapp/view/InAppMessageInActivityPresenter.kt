/*
 * Places message views full-size into the current activity's content frame and removes them from
 * whatever parent holds them, with a fixed load timeout.
 */
package net.solbeno.marketing.inapp.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import dagger.Reusable
import javax.inject.Inject
import net.solbeno.core.api.ActivityProvider

@Reusable
class InAppMessageInActivityPresenter @Inject constructor(
    private val activityProvider: ActivityProvider
) : InAppMessagePresenter {

    companion object {
        /**
         * Measured in seconds, because InAppMessageHtmlView.load applies it with TimeUnit.SECONDS.
         */
        const val IN_APP_MESSAGE_LOAD_TIMEOUT = 20L
    }

    /**
     * Throws IllegalStateException when the provider has no activity.
     */
    override fun add(view: View) {
        getCurrentActivity()
            .window
            .let { it.decorView.findViewById<FrameLayout>(android.R.id.content) }
            .addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun getTimeout(): Long = IN_APP_MESSAGE_LOAD_TIMEOUT

    /**
     * A view without a ViewGroup parent is left as it is, so removing the same view twice does
     * nothing.
     */
    override fun remove(view: View) {
        if (view.parent is ViewGroup) {
            (view.parent as ViewGroup).removeView(view)
        }
    }

    private fun getCurrentActivity(): FragmentActivity =
        activityProvider.activity ?: throw IllegalStateException("Activity cannot be null while displaying message!")
}
