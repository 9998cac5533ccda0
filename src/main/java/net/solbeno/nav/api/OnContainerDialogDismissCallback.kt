/*
 * Single main-thread hook, returning nothing, for container dialog dismissal.
 */
package net.solbeno.nav.api

import androidx.annotation.MainThread

interface OnContainerDialogDismissCallback {
    @MainThread fun onContainerDialogDismiss()
}
