/*
 * Two Completable operations for reapplying a saved backstack or last known destination to a
 * navigator.
 */
package net.solbeno.navigator

import io.reactivex.rxjava3.core.Completable
import net.solbeno.nav.api.NavDestination

interface NavStateRestorer {
    fun restoreBackstack(newBackstack: List<NavDestination>): Completable

    fun restoreLastKnownDestination(newDestination: NavDestination): Completable
}
