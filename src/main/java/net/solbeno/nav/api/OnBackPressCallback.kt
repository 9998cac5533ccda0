package net.solbeno.nav.api

import androidx.annotation.MainThread

/**
 * Callback used for notifying that the back button has been pressed. Return `true` if the event has
 * been handled and should not be propagated further.
 */
interface OnBackPressCallback {
    /**
     * Called on the main thread; returning false lets the back press continue to other handlers.
     */
    @MainThread fun onBackPressed(): Boolean
}
