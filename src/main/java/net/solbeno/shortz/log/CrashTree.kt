/*
 * Reports errors to Crashlytics: a throwable is recorded with its message's first line as a custom
 * key, and messages without one are dropped.
 */
package net.solbeno.shortz.log

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashTree : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, logMessage: String, t: Throwable?) {
        if (t != null) {
            val firstLine = logMessage.split("\n").first()
            val instance = FirebaseCrashlytics.getInstance()
            instance.setCustomKey("message", firstLine)
            instance.recordException(t)
        }
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // Strictly above WARN, so only ERROR and ASSERT pass.
        return priority > Log.WARN
    }
}
