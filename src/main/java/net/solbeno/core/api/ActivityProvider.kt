package net.solbeno.core.api

import androidx.fragment.app.FragmentActivity

/**
 * Provide a hook to current activity for components that require one.
 */
interface ActivityProvider {
    /**
     * Null when no activity is available, so callers must handle its absence.
     */
    val activity: FragmentActivity?
}
