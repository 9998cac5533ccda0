/*
 * In debug builds only, this app hook fetches the Firebase Messaging registration token and logs
 * it through Timber at debug level, or logs the failure's exception instead.
 */
package net.solbeno.shortz.push.apphook

import android.app.Application
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import net.solbeno.config.api.AppHook
import net.solbeno.core.api.BuildInfo
import timber.log.Timber

class PushTokenDebugLoggerAppHook @Inject constructor(
    private val buildInfo: BuildInfo,
) : AppHook {
    override fun invoke(app: Application) {
        if (buildInfo.isDebug) {
            logPushToken()
        }
    }

    private fun logPushToken() {
        // The token comes from an asynchronous Task, so the result is logged in the completion
        // listener and invoke may return before it runs.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.d(task.exception, "Fetching FCM registration token failed")
                return@addOnCompleteListener
            }

            Timber.d("FCM push registration token: ${task.result}")
        }
    }
}
