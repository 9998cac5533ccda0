/*
 * Transition settings: four animation values defaulting to 0 and backstack flags defaulting to
 * false; NONE holds these defaults.
 */
package net.solbeno.nav.api

data class NavOptions(
    val enterAnimation: Int = 0,
    val exitAnimation: Int = 0,
    val popEnterAnimation: Int = 0,
    val popExitAnimation: Int = 0,
    val restoreFromBackstack: Boolean = false,
    val allowBackstackDuplicates: Boolean = false,
    val popInclusively: Boolean = false,
) {
    companion object {
        val NONE = NavOptions()
    }
}
