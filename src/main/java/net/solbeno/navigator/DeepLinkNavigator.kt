/*
 * Routes deep-link intents to the right launcher and remembers the last destination, so that back
 * and clear requests reach the launcher that owns it. navigate rewrites the intent's URI, passes
 * it through the interceptor and matches it against the route graph. It then picks a launcher by
 * the route class (DialogFragment, Fragment or anything else as Activity) and launches it, tagging
 * the arguments with the previous destination's log name. If that fails, it tries to hand the
 * intent to another app's activity; any error left is sent to errorLogger and the result completes
 * empty. lastKnownDestination is written by navigate and restoreLastKnownDestination and read by
 * navigateBack and clearBackStack. Backstack restore and observation always use the Fragment
 * launcher.
 */
package net.solbeno.navigator

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Provider
import net.solbeno.core.api.RxSchedulers
import net.solbeno.nav.api.NavDestination
import net.solbeno.nav.api.NavOptions
import net.solbeno.nav.api.NavRoute
import net.solbeno.navigator.interceptor.NavigationInterceptor
import timber.log.Timber

@SuppressLint("ThrowableNotAtBeginning", "TimberExceptionLogging")
@Reusable
class DeepLinkNavigator @Inject constructor(
    private val context: Context,
    private val schedulers: RxSchedulers,
    private val graph: Set<@JvmSuppressWildcards NavRoute>,
    private val classLoader: NavClassLoader,
    private val launchers: Map<Class<out Any>, @JvmSuppressWildcards Provider<NavLauncher>>,
    @ErrorLogger private val errorLogger: (Throwable) -> Unit,
    private val interceptor: NavigationInterceptor,
) : StateRestoringNavigator {

    /**
     * Null until a destination is recorded; while it is null, navigateBack and clearBackStack
     * complete without doing anything.
     */
    private val lastKnownDestination = AtomicReference<NavDestination?>()

    override fun restoreBackstack(newBackstack: List<NavDestination>): Completable {
        // The lookup runs when this method is called, so a missing Fragment launcher throws to the
        // caller instead of erroring the Completable.
        val launcherProvider: Provider<NavLauncher> =
            launchers[Fragment::class.java] ?: error("FragmentLauncher is required!")
        val launcher: NavLauncher = launcherProvider.get()
        // A launcher that does not implement NavStateRestorer cannot restore a backstack, so the
        // call completes with nothing changed.
        if (launcher is NavStateRestorer) {
            return launcher.restoreBackstack(newBackstack)
        }
        return Completable.complete()
    }

    override fun restoreLastKnownDestination(newDestination: NavDestination): Completable {
        return Completable.fromAction {
            // Sets the value only when nothing is recorded yet, so a restore never overwrites a
            // destination already recorded by navigate.
            val replaced = lastKnownDestination.compareAndSet(null, newDestination)
            Timber.d("Last known destination restored=$replaced destination=$newDestination")
        }
    }

    override fun navigate(intent: Intent, navOptions: NavOptions): Maybe<NavDestination> {
        // If the interceptor returns empty, every later step is skipped and the Maybe completes
        // empty without navigating or logging an error.
        return Single.fromCallable { NavUtils.overrideSolbenoUri(intent) }
            .flatMapMaybe { interceptor.intercept(it) }
            .flatMap { DeepLinkMatcher.matchDeepLink(graph, it).toMaybe() }
            .map { launchers.getValue(it.route.className.launcherKey()) to it }
            .map { (launcher, action) ->
                launcher.get() to action
            }
            .doOnSuccess { (_, action) ->
                @Suppress("MaxLineLength")
                Timber.d("${action.intent.data} -> ${action.route.className}")
            }
            .flatMapSingle { (launcher, action) ->
                launcher.currentDestination()
                    .map { it.arguments.getString("logName") ?: "" }
                    .defaultIfEmpty("")
                    .firstOrError()
                    .map { Triple(launcher, action, it) }
            }
            .flatMap { (launcher, action, previousDestinationName) ->
                val actionToLaunch = if (previousDestinationName.isNotEmpty()) {
                    // Example: the current destination has logName "Home" and the route has no
                    // originLogName, so the launched route gets originLogName "Home". A non-empty
                    // originLogName that is already there is kept.
                    action.copy(
                        route = action.route.copy(
                            arguments = action.route.arguments.apply {
                                if (action.route.arguments.getString(
                                        "originLogName",
                                    ).isNullOrEmpty()
                                ) {
                                    putString(
                                        "originLogName",
                                        previousDestinationName,
                                    )
                                }
                            },
                        ),
                    )
                } else {
                    action
                }
                // The destination is paired with whether its launcher supports back navigation, so
                // only those destinations are recorded below.
                launcher.launch(actionToLaunch, navOptions)
                    .map { destination -> destination to launcher.supportsBackNavigation() }
            }
            .onErrorResumeNext { error ->
                tryLaunchAsExternalIntent(intent, error)
                    .map { destination -> destination to true }
            }
            .doOnSuccess { (destination, supportsBackNavigation) ->
                if (supportsBackNavigation) {
                    // Succeeds only if no other thread changed the value between get and
                    // compareAndSet. External launches arrive here marked true, so they are
                    // recorded too.
                    lastKnownDestination.compareAndSet(lastKnownDestination.get(), destination)
                }
            }
            .map { (destination) -> destination }
            .onErrorResumeNext { error ->
                Maybe.fromAction<NavDestination> {
                    // Errors from matching, launching and the external fallback are logged here,
                    // and the Maybe completes empty instead of failing.
                    errorLogger(error)
                }
            }
            .subscribeOn(schedulers.computation())
    }

    /**
     * Unlike navigate, this skips the interceptor and launches nothing, and a match failure
     * reaches the caller as an error.
     */
    override fun matchDeepLink(intent: Intent): Single<NavDestination> {
        return Single.fromCallable { NavUtils.overrideSolbenoUri(intent) }
            .flatMap { DeepLinkMatcher.matchDeepLink(graph, it) }
            .map(NavAction::toDestination)
            .subscribeOn(schedulers.computation())
    }

    override fun currentDestination(): Flowable<NavDestination> {
        // Errors, including a missing Fragment launcher, end the stream empty, and NONE
        // destinations are never emitted.
        return Flowable.fromCallable { launchers.getValue(Fragment::class.java) }
            .flatMap { launcher ->
                launcher.get()
                    .currentDestination()
                    .filter { it != NavDestination.NONE }
            }
            .onErrorResumeNext { Flowable.empty() }
    }

    override fun navigateBack(): Completable {
        // A null value gives an empty Maybe, so nothing is sent back. Completion is delivered on
        // the main scheduler.
        return Maybe.fromCallable { lastKnownDestination.get() }
            .map { launchers.getValue(it.className.launcherKey()).get() }
            .flatMapCompletable(NavLauncher::navigateBack)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.main())
    }

    override fun currentBackStack(): Flowable<List<NavDestination>> {
        val backStackProvider: Provider<NavLauncher> =
            launchers[Fragment::class.java] ?: error("FragmentLauncher is required!")
        val backStack = backStackProvider.get()
        return backStack.currentBackStack()
    }

    override fun clearBackStack(): Completable {
        return Maybe.fromCallable { lastKnownDestination.get() }
            .map { launchers.getValue(it.className.launcherKey()).get() }
            .flatMapCompletable(NavLauncher::clearBackStack)
            .subscribeOn(schedulers.computation())
    }

    /**
     * DialogFragment is checked first because a DialogFragment subclass also passes the Fragment
     * check. Any class that is neither maps to Activity.
     */
    private fun String.launcherKey(): Class<*> {
        val clazz = classLoader.forName(this)
        return when {
            DialogFragment::class.java.isAssignableFrom(clazz) -> DialogFragment::class.java
            Fragment::class.java.isAssignableFrom(clazz) -> Fragment::class.java
            else -> Activity::class.java
        }
    }

    private fun tryLaunchAsExternalIntent(
        intent: Intent,
        throwable: Throwable,
    ): Maybe<NavDestination> {
        // An unresolvable intent fails with an error that wraps the original one. If it resolves
        // to this app's own package, the filter empties it and the last switchIfEmpty rethrows the
        // original error.
        return Maybe.fromCallable { intent.resolveActivity(context.packageManager) }
            .switchIfEmpty(
                Maybe.error(Exception("Unable to resolve intent: $intent", throwable)),
            )
            // Only hand off to components of other apps
            .filter { it.packageName != context.packageName }
            .flatMap { componentName ->
                Completable.fromAction { context.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                    .subscribeOn(schedulers.main())
                    .observeOn(schedulers.computation())
                    .andThen(
                        Maybe.fromCallable {
                            // requireNotNull throws when the intent has no data URI, after the
                            // activity has already been started, and navigate's error handler logs
                            // that error.
                            NavDestination(
                                uri = requireNotNull(intent.data),
                                className = componentName.className,
                                arguments = intent.extras ?: Bundle.EMPTY,
                                uuid = UUID.randomUUID().toString(),
                            )
                        },
                    )
            }
            .switchIfEmpty(Maybe.error(throwable))
    }
}
