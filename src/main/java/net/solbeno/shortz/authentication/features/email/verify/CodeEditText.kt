/*
 * Provides an EditText for entering a verification code in which a soft-keyboard backspace arrives
 * as KEYCODE_DEL key events. The view wraps the framework's input connection, and the wrapper
 * rewrites only the one-character backward delete.
 */
package net.solbeno.shortz.authentication.features.email.verify

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

class CodeEditText : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    /**
     * Uses an ``InputConnectionWrapper`` to intercept the soft keyboard's delete calls
     * and send hard key events instead, so that the delete event is delivered through the
     * onKeyDown method.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        return InputConnectionDeleteEventWrapper(super.onCreateInputConnection(outAttrs), true)
    }

    private class InputConnectionDeleteEventWrapper(
        connection: InputConnection?, mutable: Boolean
    ) : InputConnectionWrapper(connection, mutable) {

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // Only a delete of exactly one character before the cursor is converted: (1, 0) sends
            // DEL down and then up, returning true only if both sends succeed, while (2, 0) or (0,
            // 1) go to the wrapped connection unchanged.
            return if (beforeLength == 1 && afterLength == 0) {
                (sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)))
            } else super.deleteSurroundingText(beforeLength, afterLength)
        }
    }
}
