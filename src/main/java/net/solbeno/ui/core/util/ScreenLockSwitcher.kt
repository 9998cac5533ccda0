/*
 * Toggles keep-screen-on for one activity's window: false adds the flag so the screen stays on,
 * and true clears it. Without a window, nothing happens.
 */
package net.solbeno.ui.core.util

import android.app.Activity
import android.view.WindowManager

class ScreenLockSwitcher(
    private val activity: Activity
) {

    fun setScreenLockAllowed(allowed: Boolean) {
        if (allowed) {
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
