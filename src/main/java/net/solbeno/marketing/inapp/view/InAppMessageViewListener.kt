/*
 * Receives button clicks, with an id and a deeplink, and dismissals from message views.
 */
package net.solbeno.marketing.inapp.view

interface InAppMessageViewListener {

    fun onButtonClick(view: InAppMessageView, buttonId: String, deeplink: String)

    fun onDismiss(view: InAppMessageView)
}
