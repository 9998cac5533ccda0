/*
 * Shows navigation targets as dialog fragments on the current activity. launch finds the activity,
 * shows the dialog on the main scheduler, then builds the destination on the computation
 * scheduler. The Maybe completes empty when there is no FragmentActivity or its state is saved. It
 * emits no current destinations and reports no back navigation.
 */
package net.solbeno.navigator

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import net.solbeno.core.api.ActivityProvider
import net.solbeno.core.api.RxSchedulers
import net.solbeno.nav.api.NavDestination
import net.solbeno.nav.api.NavOptions
import net.solbeno.nav.api.basePath

@Reusable
class DialogLauncher @Inject constructor(
    private val schedulers: RxSchedulers,
    private val activityProvider: ActivityProvider
) : NavLauncher {

    override fun currentDestination(): Flowable<NavDestination> {
        return Flowable.empty()
    }

    override fun launch(action: NavAction, options: NavOptions): Maybe<NavDestination> {
        // Maybe.fromCallable completes empty when the callable returns null, so a missing activity
        // or a non-FragmentActivity ends the chain quietly and the later !! never sees null.
        return Maybe.fromCallable { activityProvider.activity as? FragmentActivity }
            // Showing a dialog after the state has been saved would throw, so skip it.
            .filter { !it!!.supportFragmentManager.isStateSaved }
            .flatMap {
                launchFragment(
                    activity = it!!,
                    action = action,
                    options = options,
                    backStackName = action.uri.basePath
                ).andThen(Maybe.just(Unit))
            }
            .observeOn(schedulers.computation())
            .flatMap { Maybe.fromCallable { action.toDestination() } }
    }

    override fun supportsBackNavigation(): Boolean {
        return false
    }

    private fun launchFragment(
        activity: FragmentActivity,
        action: NavAction,
        options: NavOptions,
        backStackName: String
    ): Completable {
        return Completable.fromAction {
            // The route's class must extend DialogFragment, or the cast below throws and the
            // Completable signals that error.
            val fragment = Fragment.instantiate(activity, action.route.className)
                .apply { arguments = action.route.arguments }
            (fragment as DialogFragment)
                .show(
                    activity.supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            options.enterAnimation, options.exitAnimation,
                            options.popEnterAnimation, options.popExitAnimation
                        ),
                    backStackName
                )
        }.subscribeOn(schedulers.main())
    }
}
