/*
 * Base for dialog fragments that should render with the full-screen dialog style.
 */
package net.solbeno.ui.core.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import net.solbeno.ui.core.R

abstract class FullscreenDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before the dialog is created, so it is applied ahead of
        // super.onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
        super.onCreate(savedInstanceState)
    }
}
