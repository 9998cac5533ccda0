package net.solbeno.navigator

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import net.solbeno.nav.api.NavDestination
import net.solbeno.nav.api.NavOptions

/**
 * A [NavLauncher] is responsible for launching or navigating to the given destination. When unable to handle the
 * destination, the emitter will call `onComplete()` vs the `onSuccess(NavDestination)` signal.
 */
interface NavLauncher {

    /**
     * A stream of destinations on top of the backstack stack, most recent is on top of the stack.
     */
    fun currentDestination(): Flowable<NavDestination>

    /**
     * A stream of backstack updates. Most recent is on top of the stack.
     *
     * Note: Not all launchers implement a backstack.
     */
    fun currentBackStack(): Flowable<List<NavDestination>> {
        // Launchers without a backstack emit a single empty list and then complete.
        return Flowable.just(emptyList())
    }

    /**
     * True  if the launcher supports backstack navigation
     */
    fun supportsBackNavigation(): Boolean {
        // Defaults to true even though the default navigateBack() fails with NotImplementedError,
        // so launchers that return true should override navigateBack().
        return true
    }

    /**
     * Convenience method to perform navigate back.
     */
    fun navigateBack(): Completable = Completable.error { NotImplementedError() }

    /**
     * Convenience method to clear the backstack.
     */
    fun clearBackStack() = Completable.complete()

    /**
     * Launches a navigation [NavAction]. When the action can be completed, the call will emit before
     * terminating with `onSuccess(NavDestination)`. The [NavDestination] can be used to cache state
     * for this destination.
     *
     * If unable to handle the [NavAction], the call will terminate with `onComplete()` instead of
     * representing this case as a failure.
     */
    fun launch(action: NavAction, options: NavOptions = NavOptions.NONE): Maybe<NavDestination>
}
