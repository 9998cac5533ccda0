/*
 * Builds HTML in-app message views by inflating a layout, then wiring the message URL, a
 * JavaScript bridge and the listener into the view through init.
 */
package net.solbeno.marketing.inapp.view

import android.content.Context
import android.view.LayoutInflater
import javax.inject.Inject
import net.solbeno.marketing.R
import net.solbeno.marketing.inapp.InAppMessage
import net.solbeno.marketing.inapp.InAppMessageJsBridge
import net.solbeno.marketing.inapp.button.InAppMessageButtonPropertiesJsonParser

class InAppMessageHtmlViewFactory @Inject constructor(
    private val context: Context,
    private val buttonPropertiesParser: InAppMessageButtonPropertiesJsonParser
) : InAppMessageViewFactory {

    companion object {}

    /**
     * The layout is inflated without a parent and its root is cast to InAppMessageHtmlView, so the
     * layout root must be that class. The return inside let leaves the whole function.
     */
    override fun createInAppMessageView(message: InAppMessage, listener: InAppMessageViewListener): InAppMessageView {
        return (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_html_in_app_message, null)
            .let {
                val view = it as InAppMessageHtmlView
                view.init(message.webViewUrl, createJsBridge(view, listener), listener)
                return view
            }
    }

    /**
     * The page reaches this bridge as CampaignBridge. Button clicks send JSON, and any field the
     * parser cannot supply becomes an empty string; for example, a missing deeplink gives
     * onButtonClick(view, id, "").
     */
    private fun createJsBridge(view: InAppMessageHtmlView,
                               listener: InAppMessageViewListener): InAppMessageJsBridge =
        InAppMessageJsBridge(
            name = "CampaignBridge",
            buttonClickAction = { json ->
                val properties = buttonPropertiesParser.parse(json)
                val buttonId = properties?.buttonId.orEmpty()
                val deeplink = properties?.deeplink?.android.orEmpty()
                listener.onButtonClick(view, buttonId, deeplink)
            },
            exitClickAction = { listener.onDismiss(view) }
        )
}
