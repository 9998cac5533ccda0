/*
 * Starts an Android activity for a resolved navigation action and reports the destination it leads
 * to. The current activity is fetched and the intent is checked on the computation scheduler. The
 * activity is then started on the main scheduler, and only after that does the action become a
 * destination. currentDestination emits no destinations for activity launches.
 */
package net.solbeno.navigator

import android.app.Activity
import android.content.Intent
import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import net.solbeno.core.api.ActivityProvider
import net.solbeno.core.api.RxSchedulers
import net.solbeno.nav.api.NavDestination
import net.solbeno.nav.api.NavOptions

@Reusable
class ActivityLauncher
@Inject
constructor(
    private val activityProvider: ActivityProvider,
    private val schedulers: RxSchedulers,
) : NavLauncher {

    override fun launch(action: NavAction, options: NavOptions): Maybe<NavDestination> {
        // If the provider returns no activity, the Maybe completes empty, so neither check nor
        // launch happens.
        return Maybe.fromCallable { activityProvider.activity }
            .doOnSuccess { requireExplicitComponentNameOrAction(action.intent) }
            .doOnSuccess { preventInfiniteNavigationLoop(it!!, action.intent) }
            .flatMap {
                // startActivity must run on the main thread, and the destination is emitted only
                // if the start did not throw.
                Completable.fromAction { it!!.startActivity(action.intent) }
                    .subscribeOn(schedulers.main())
                    .andThen(Maybe.fromCallable { action.toDestination() })
            }
            .subscribeOn(schedulers.computation())
    }

    override fun currentDestination(): Flowable<NavDestination> {
        // Completes at once without emitting anything.
        return Flowable.empty()
    }

    private fun requireExplicitComponentNameOrAction(intent: Intent) {
        if (intent.action == null && intent.component == null) {
            throw IllegalArgumentException(
                "Intent does not have an action and explicit component not set"
            )
        }
    }

    // Launching the current activity again would route the intent back here forever
    private fun preventInfiniteNavigationLoop(activity: Activity, intent: Intent) {
        // An intent that carries only an action has a null component, so it never trips this
        // check.
        if (activity.componentName == intent.component) {
            throw IllegalArgumentException("Internal deeplink. Forgot to add NavRoute to NavGraph?")
        }
    }
}
