package net.solbeno.shortz.ktx

import android.content.Intent
import android.net.Uri

/**
 * True when the intent carries a push message id.
 */
inline fun Intent.isFromPushMessage(): Boolean = hasExtra("google.message_id")

/**
 * A missing "deeplink" extra parses to an empty Uri, never null.
 */
inline fun Intent.getPushMessageDeeplink() = Uri.parse(getStringExtra("deeplink") ?: "")
