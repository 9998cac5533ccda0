package net.solbeno.ui.ktx

import androidx.fragment.app.Fragment
import net.solbeno.nav.api.OnBackPressCallback
import net.solbeno.nav.api.OnContainerDialogDismissCallback

/**
 * Delegates a back press event to all child fragments. If any of them handles the event this
 * returns true.
 */
fun Fragment.delegateBackPressToChildren(): Boolean {
    var wasBackPressHandled = false

    for (fragment in childFragmentManager.fragments) {
        // The call comes first so that every child is notified even after an earlier child has
        // already handled the back press.
        wasBackPressHandled = (fragment as? OnBackPressCallback)?.onBackPressed() == true || wasBackPressHandled
    }

    return wasBackPressHandled
}

fun Fragment.delegateContainerDialogDismissToChildren() {
    for (fragment in childFragmentManager.fragments) {
        (fragment as? OnContainerDialogDismissCallback)?.onContainerDialogDismiss()
    }
}
