/*
 * Defines a reactive navigation contract: current destination and back stack arrive as Flowable
 * streams, intent-driven navigation returns a Maybe, deep-link matching returns a Single, and back
 * or clear actions are Completables.
 */
package net.solbeno.nav.api

import android.content.Intent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface Navigator {
    fun currentDestination(): Flowable<NavDestination>

    fun currentBackStack(): Flowable<List<NavDestination>>

    /**
     * Explicit one-argument overload that passes NavOptions.NONE, so Java callers, who cannot use
     * Kotlin default parameters, can still omit options.
     */
    fun navigate(intent: Intent): Maybe<NavDestination> = navigate(intent, NavOptions.NONE)

    fun navigate(
        intent: Intent,
        navOptions: NavOptions = NavOptions.NONE,
    ): Maybe<NavDestination>

    fun matchDeepLink(intent: Intent): Single<NavDestination>

    fun navigateBack(): Completable

    fun clearBackStack(): Completable

    companion object {
        const val SOLBENO_SCHEME = "shortz"
        const val AUTHORITY = "shortz.io"

        /**
         * Intent action used for navigating to a new fragment with [navigate].
         */
        const val ACTION_NAVIGATE = "net.solbeno.shortz.NAVIGATE"
    }
}
