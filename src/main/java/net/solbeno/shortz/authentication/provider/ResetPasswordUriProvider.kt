/*
 * Builds a password reset URI by appending the given email as a query parameter to the reset URL
 * from the first config emission. Errors from config are not caught here and reach the caller.
 */
package net.solbeno.shortz.authentication.provider

import android.net.Uri
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import net.solbeno.config.api.AppConfig
import timber.log.Timber

class ResetPasswordUriProvider @Inject constructor(
    private val appConfig: AppConfig,
) {

    companion object {}

    fun provideUri(email: String): Maybe<Uri> {
        return appConfig.configData()
            .firstElement()
            .flatMap {
                val url = it.passwordResetUrl
                val uri = url.buildUri(email)
                // A null from buildUri, meaning parsing failed, completes empty instead of
                // erroring.
                if (uri != null) Maybe.just(uri) else Maybe.empty()
            }
    }

    private fun String.buildUri(email: String): Uri? {
        return try {
            val uri = Uri.parse(this)
            uri.buildUpon().appendQueryParameter("email", email).build()
        } catch (e: Exception) {
            Timber.d(e, "Unable to build password reset uri")
            null
        }
    }
}
