/*
 * Declares the navigation contract and the extra key that marks app-built deep-link intents.
 */
package net.solbeno.marketing.navigator

import android.content.Context
import android.net.Uri

const val INTERNAL_DEEPLINK = "internal_deeplink"

interface MarketingNavigator {
    fun navigateToUri(context: Context, uri: Uri, addNotificationExtra: Boolean = false)
}
