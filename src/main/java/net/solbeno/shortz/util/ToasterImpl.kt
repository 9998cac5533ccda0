/*
 * Builds toasts with a custom styled layout and plain Material snackbars, returning each one
 * unshown so the caller decides when to call show().
 */
package net.solbeno.shortz.util

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.shortz.R
import net.solbeno.ui.core.dialog.Toaster

@Singleton
class ToasterImpl @Inject constructor(private val context: Context) : Toaster {
    override fun makeToast(message: String, duration: Int): Toast {
        val toast = Toast(context)
        // Inflated without a parent because the toast owns the view; the message goes into that
        // view's toastText field.
        val contentView = View.inflate(context, R.layout.toast_styled, null)
        val toastText = contentView.findViewById<TextView>(R.id.toastText)
        toastText.text = message
        toast.view = contentView
        toast.duration = duration
        return toast
    }

    override fun makeToast(@StringRes textResId: Int, duration: Int): Toast =
        makeToast(context.getString(textResId), duration)

    override fun makeSnackbar(view: View, message: String, @BaseTransientBottomBar.Duration duration: Int): Snackbar =
        Snackbar.make(view, message, duration)

    /**
     * Resolves the string through the view's context, whereas the toast overloads use the injected
     * context.
     */
    override fun makeSnackbar(view: View, @StringRes textResId: Int, @BaseTransientBottomBar.Duration duration: Int): Snackbar =
        makeSnackbar(view, view.context.getString(textResId), duration)

    /**
     * Uses the default-duration overload, then forces LENGTH_LONG and adds a button labelled with
     * R.string.more that runs action when tapped.
     */
    override fun makeStoragePermissionSnackbar(view: View, action: () -> Unit): Snackbar =
        makeSnackbar(view, context.getString(R.string.storage_permission_needed))
            .setDuration(BaseTransientBottomBar.LENGTH_LONG)
            .setAction(R.string.more) {
                action()
            }
}
