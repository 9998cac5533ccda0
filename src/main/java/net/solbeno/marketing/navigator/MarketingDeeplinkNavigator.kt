/*
 * Opens a URI as an ACTION_VIEW intent that carries the internal-deeplink extra and flags that
 * reuse or clear an existing activity stack. When more than one activity matches, the intent is
 * pinned to this app. The intent is started only if some activity resolves it; otherwise the call
 * just logs.
 */
package net.solbeno.marketing.navigator

import android.content.Context
import android.content.Intent
import android.net.Uri
import dagger.Reusable
import javax.inject.Inject
import timber.log.Timber

@Reusable
class MarketingDeeplinkNavigator @Inject constructor() : MarketingNavigator {

    override fun navigateToUri(context: Context, uri: Uri, addNotificationExtra: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setDefaultFlags(this)
            setDefaultPackage(context, this)
            if (addNotificationExtra) {
                putExtra("notificationMark", true)
            }
        }
        // This check runs after the package is pinned, so with several matches only this app's
        // activity is checked. Without it, startActivity would throw ActivityNotFoundException
        // when no activity handles the URI.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Timber.d("Deeplink activity unavailable for uri")
        }
    }

    private fun setDefaultFlags(intent: Intent) {
        // This assignment replaces any flags already set on the intent, and NEW_TASK lets a
        // non-activity context start it.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(INTERNAL_DEEPLINK, true)
    }

    // When several activities can handle the intent, prefer the one from this app
    private fun setDefaultPackage(context: Context, intent: Intent) {
        with(context.packageManager) {
            val resolveInfo = queryIntentActivities(intent, 0)
            // With zero or one match nothing is pinned, so the single handler or the later resolve
            // check decides.
            if (resolveInfo.size > 1) {
                resolveInfo.forEach { item ->
                    if (item.activityInfo.packageName == context.packageName) {
                        intent.setPackage(item.activityInfo.packageName)
                        // This non-local return leaves setDefaultPackage at the first match from
                        // this app.
                        return
                    }
                }
            }
        }
    }
}
