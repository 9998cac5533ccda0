/*
 * Opens a deeplink string as a VIEW intent, but only if some activity resolves it. Failures are
 * logged as warnings instead of thrown.
 */
package net.solbeno.ui.core.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import javax.inject.Inject

import timber.log.Timber

class DeeplinkOpener @Inject constructor(private val context: Context) {

    fun open(deeplink: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(deeplink)
        intent.data = uri
        if (intent.resolveActivity(context.packageManager) != null) {
            try {
                context.startActivity(intent, null)
            } catch (ex: Exception) {
                Timber.w("Can't open deeplink \"$deeplink\": $ex")
            }
        } else {
            Timber.w("Can't resolve activity for deeplink \"$deeplink\"")
        }
    }
}
