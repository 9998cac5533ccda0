/*
 * Models startup navigation as a ranked series of phases, from Idle through the splash phases to
 * MainScreenOpened. Some phases carry the arguments or the duration for their step. isAtLeast
 * compares two phases by a fixed rank, so callers can check progress without matching each
 * subclass.
 */
package net.solbeno.shortz.ui.model

import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.arguments.SplashArguments

sealed class InitialNavigationPhase {
    object Idle : InitialNavigationPhase()

    object SplashRequested : InitialNavigationPhase()
    class SplashArgumentsReady(val args: SplashArguments) : InitialNavigationPhase()
    class SplashRunning(val duration: Long) : InitialNavigationPhase()
    object SplashFinished : InitialNavigationPhase()

    class MainArgumentsReady(val args: NavArguments) : InitialNavigationPhase()
    object MainScreenOpened : InitialNavigationPhase()

    /**
     * Ranking goes by class only, so SplashRunning (3) counts as at least SplashArgumentsReady
     * (2), whatever its duration.
     */
    fun isAtLeast(minimumClass: Class<out InitialNavigationPhase>): Boolean {
        val myClass = javaClass
        val thisOrdinal = getOrdinal(myClass)
        val otherOrdinal = getOrdinal(minimumClass)
        return thisOrdinal >= otherOrdinal
    }

    private fun getOrdinal(c: Class<out InitialNavigationPhase>): Int {
        return when (c) {
            Idle::class.java -> 0
            SplashRequested::class.java -> 1
            SplashArgumentsReady::class.java -> 2
            SplashRunning::class.java -> 3
            SplashFinished::class.java -> 4
            MainArgumentsReady::class.java -> 5
            MainScreenOpened::class.java -> 6
            else -> throw NotImplementedError("No ordinal for class " + c.name)
        }
    }
}
