/*
 * Declares builders for toasts and snackbars from either a string resource or plain text, with
 * short durations by default, and returns the built object to the caller.
 */
package net.solbeno.ui.core.dialog

import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

interface Toaster {

    fun makeToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT): Toast

    fun makeToast(message: String, duration: Int = Toast.LENGTH_SHORT): Toast

    /**
     * Snackbar durations use BaseTransientBottomBar constants, not the Toast ones used above.
     */
    fun makeSnackbar(view: View, @StringRes resId: Int, duration: Int = BaseTransientBottomBar.LENGTH_SHORT): Snackbar

    fun makeSnackbar(view: View, message: String, duration: Int = BaseTransientBottomBar.LENGTH_SHORT): Snackbar

    /**
     * The action defaults to a no-op, so callers may omit it.
     */
    fun makeStoragePermissionSnackbar(view: View, action: () -> Unit = {}): Snackbar
}
