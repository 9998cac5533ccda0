/*
 * Opens this app's Play Store listing and records the attempt, so the rate option is offered only
 * until the first try.
 */
package net.solbeno.shortz.episode.interactor

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import net.solbeno.core.api.AppPreferences
import timber.log.Timber

class RateAppInteractor @Inject constructor(
    private val context: Context,
    private val preferences: AppPreferences
) {

    fun rateApp() {
        // The flag is set before launching, so even a launch that fails because nothing handles
        // the URL counts as an attempt.
        preferences.attemptedToRateApp = true
        startPlayStoreIntent()
    }

    fun shouldAllowToRateApp(): Boolean = !preferences.attemptedToRateApp

    private fun startPlayStoreIntent() {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Unable to launch app play store!")
        }
    }
}
