/*
 * Creates a message view bound to a listener for its events.
 */
package net.solbeno.marketing.inapp.view

import net.solbeno.marketing.inapp.InAppMessage

interface InAppMessageViewFactory {

    fun createInAppMessageView(message: InAppMessage, listener: InAppMessageViewListener): InAppMessageView
}
