/*
 * Shows a confirmation dialog that cannot be dismissed by back or outside taps: Discard runs the
 * supplied navigateBack, while Cancel only dismisses, keeping the user on the screen.
 */
package net.solbeno.shortz.profile.features.demograph.ui

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import net.solbeno.shortz.profile.R

internal fun Fragment.showCancelChangesDialog(navigateBack: () -> Unit): AlertDialog {
    return AlertDialog.Builder(requireContext())
        .setTitle(R.string.discard_changes_dialog_title)
        .setMessage(R.string.discard_changes_dialog_message)
        .setPositiveButton(R.string.discard) { _, _ -> navigateBack() }
        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .setCancelable(false)
        .show()
}
