package net.solbeno.marketing.inapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.webkit.WebView

/**
 * WebView that adds the ability to notify when its has been dismissed by the hardware back button.
 */
class DismissibleWebView(context: Context, attrs: AttributeSet?) :
    WebView(context, attrs) {
    private var onDismissAction: (() -> Unit)? = null

    fun setOnDismissAction(onDismissAction: () -> Unit) {
        this.onDismissAction = onDismissAction
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onDismissAction?.invoke()

            // Consuming the back key keeps the WebView from navigating its own history; dismissal
            // is left to the action, and with no action set the key is swallowed.
            return true
        }

        return super.onKeyDown(keyCode, event)
    }
}
