/*
 * Callbacks for dismissal, for errors carrying an optional fallback URI, and for clicks carrying
 * an optional URI.
 */
package net.solbeno.marketing.inapp

interface InAppMessageListener {
    fun onDismiss()
    fun onError(fallbackUri: String?)
    fun onClick(uri: String?)
}
