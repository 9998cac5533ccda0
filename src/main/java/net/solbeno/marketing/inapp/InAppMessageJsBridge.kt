/*
 * Exposes two JavaScript-callable methods to a web view, each forwarding to a lambda given at
 * construction; the properties string passes through unchanged.
 */
package net.solbeno.marketing.inapp

import android.webkit.JavascriptInterface

class InAppMessageJsBridge(
    val name: String,
    private val buttonClickAction: (properties: String) -> Unit,
    private val exitClickAction: () -> Unit,
) {
    @JavascriptInterface
    fun onButtonClick(properties: String) {
        buttonClickAction(properties)
    }

    @JavascriptInterface
    fun onExitClick() {
        exitClickAction()
    }
}
