/*
 * Drives fragment navigation in the FragmentManager of the activity supplied by activityProvider,
 * and mirrors it in an in-memory deque of destinations whose head is the top of the stack. launch
 * checks single-top, the activity and saved state, then launchNextDestination either pops back to
 * an existing entry or commits a new fragment, and the result is published to topOfStackRelay.
 * currentDestination merges that relay with FragmentManager back-stack changes, which
 * handlePopBackStack uses to trim the deque. navigateBack asks the top fragment's
 * OnBackPressCallback first and, when it declines, pops the deque itself.
 */
package net.solbeno.navigator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dagger.Reusable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor
import java.util.Deque
import java.util.concurrent.ConcurrentLinkedDeque
import javax.inject.Inject
import net.solbeno.core.api.ActivityProvider
import net.solbeno.core.api.RxSchedulers
import net.solbeno.nav.api.NavDestination
import net.solbeno.nav.api.NavOptions
import net.solbeno.nav.api.OnBackPressCallback
import net.solbeno.nav.api.basePath
import timber.log.Timber

@Reusable
class FragmentLauncher
@Inject
constructor(
    private val schedulers: RxSchedulers,
    private val activityProvider: ActivityProvider,
    @FragmentHost private val fragmentHost: Int,
) : NavLauncher, NavStateRestorer {

    // push and peek work on the head, so the first element is the top and the root sits at the
    // tail.
    internal val backStack: Deque<NavDestination> = ConcurrentLinkedDeque()

    /**
     * A BehaviorProcessor so that currentDestination can replay the current top of the back stack.
     */
    private val topOfStackRelay: BehaviorProcessor<NavDestination> =
        BehaviorProcessor.createDefault(NavDestination.NONE)

    override fun restoreLastKnownDestination(newDestination: NavDestination): Completable {
        // noop
        return Completable.complete()
    }

    // The list is read top first, the same order currentBackStack emits, because addAll appends
    // behind the head in iteration order. A non-empty deque wins, so restoration never overwrites
    // destinations that were already launched.
    override fun restoreBackstack(newBackstack: List<NavDestination>): Completable {
        return Completable.fromCallable {
            if (backStack.isEmpty()) {
                Timber.d("Restoring backstack=$newBackstack")
                backStack.addAll(newBackstack)
            } else {
                Timber.d("Backstack is not empty, ignoring restoration.")
            }
        }
    }

    // An empty deque compares as an empty name. With singleTop and matching base paths, e.g. top
    // "profile" and action "profile", the filter drops the request and the Maybe completes empty.
    // A missing activity or saved FragmentManager state also completes empty after a warning,
    // because fromAction emits nothing. Only a successful launch reaches topOfStackRelay, on the
    // computation scheduler.
    override fun launch(action: NavAction, options: NavOptions): Maybe<NavDestination> {
        return Maybe.fromCallable { backStack.peek()?.uri?.basePath.orEmpty() }
            .map { topOfStackName -> topOfStackName to action.uri.basePath }
            .filter { (topOfStackName, navUriName) ->
                (!action.singleTop || topOfStackName != navUriName)
            }
            .flatMap { (_, navUriName) ->
                requireFragmentActivity()
                    .switchIfEmpty(
                        Maybe.fromAction { Timber.w("No such Activity in foreground") }
                    )
                    .filter { it.supportFragmentManager.isStateSaved == false }
                    .switchIfEmpty(
                        Maybe.fromAction { Timber.w("FragmentManager state is saved") }
                    )
                    .map { it to navUriName }
            }
            .flatMapSingle { (activity, navUriName) ->
                launchNextDestination(activity, action, options, navUriName)
            }
            .observeOn(schedulers.computation())
            .doOnSuccess { topOfStackRelay.onNext(it) }
    }

    // The listener branch is set up only if an activity exists at subscription time; otherwise
    // only relay values are emitted. The listener is removed when the subscriber cancels.
    override fun currentDestination(): Flowable<NavDestination> {
        return topOfStackRelay
            .distinctUntilChanged()
            .mergeWith(
                Flowable.create<NavDestination>(
                    { emitter ->
                        val fm = activityProvider.activity?.supportFragmentManager ?: return@create
                        val listener =
                            FragmentManager.OnBackStackChangedListener {
                                handlePopBackStack(fm.backStackEntryCount, emitter)
                            }
                        emitter.setCancellable { fm.removeOnBackStackChangedListener(listener) }
                        fm.addOnBackStackChangedListener(listener)
                    },
                    BackpressureStrategy.LATEST
                )
            )
    }

    // Any empty step, including no activity or saved state, becomes the "doesn't implement" error.
    // When the callback declines, handleOnBackPressed has already popped the deque, so recovery
    // flags the destination now on top with isBackNavigation. Errors raised before the callback
    // leave the deque alone and flag the current top. The error is then rethrown. If the activity
    // is gone or state is saved at recovery time, the map never runs and the Completable completes
    // normally.
    override fun navigateBack(): Completable {
        return requireFragmentActivity()
            .filter { it.supportFragmentManager.isStateSaved == false }
            .map { it.supportFragmentManager }
            .map { it.findFragmentByTag(backStack.peek().uri.basePath)!! }
            .filter { it is OnBackPressCallback }
            .cast(OnBackPressCallback::class.java)
            .switchIfEmpty(
                Maybe.error(
                    Exception(
                        "Fragment on top of stack doesn't implement OnBackPressCallback"
                    )
                )
            )
            .flatMapCompletable { callback -> handleOnBackPressed(callback) }
            .onErrorResumeNext { t: Throwable ->
                // Inform destination that we are navigating back, then rethrow the failure
                requireFragmentActivity()
                    .filter { it.supportFragmentManager.isStateSaved == false }
                    .map { it.supportFragmentManager }
                    .map {
                        backStack.peek()?.let { navDestination ->
                            it.findFragmentByTag(navDestination.uri.basePath)!!
                                .requireArguments()
                                .putBoolean("isBackNavigation", true)
                        }
                        throw t
                    }
                    .ignoreElement()
            }
    }

    override fun clearBackStack(): Completable {
        return Completable.fromAction {
            backStack.clear()
            // offer emits only when every subscriber has an outstanding request; otherwise the
            // NONE value is not delivered.
            topOfStackRelay.offer(NavDestination.NONE)

            val fm = activityProvider.activity?.supportFragmentManager ?: return@fromAction
            // This asynchronous pop is skipped when no activity is present, but the deque has
            // already been cleared either way.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    // The Single gives a snapshot at subscription time. Later snapshots follow each destination
    // change, and equal consecutive lists are dropped.
    override fun currentBackStack(): Flowable<List<NavDestination>> {
        return Flowable.merge(
                currentDestination().map { backStack.toList() },
                Single.fromCallable { backStack.toList() }.toFlowable()
            )
            .distinctUntilChanged()
    }

    private fun requireFragmentActivity(): Maybe<FragmentActivity> {
        return Maybe.fromCallable { activityProvider.activity }
    }

    // Runs on the main scheduler because it drives fragment transactions. The steps run in order:
    // duplicate removal, clear, pop-inclusive and restore. Pop-inclusive or restore can return an
    // existing destination without launching anything.
    private fun launchNextDestination(
        activity: FragmentActivity,
        action: NavAction,
        options: NavOptions,
        nextName: String
    ): Single<NavDestination> {
        return Single.fromCallable {
                val supportFragmentManager = activity.supportFragmentManager
                // Only the FragmentManager is popped here, back to and including the entry named
                // nextName. The deque is trimmed later by handlePopBackStack, if a
                // currentDestination listener is registered.
                if (!options.allowBackstackDuplicates) {
                    supportFragmentManager.popBackStack(
                        nextName,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
                if (action.clearStack) {
                    supportFragmentManager.popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    backStack.clear()
                }
                // Pops from the top until the first match, and pops that match as well. With [C,
                // B, A] and action B, C and B are popped and A is returned.
                if (options.popInclusively) {
                    var found = false
                    for (navDestination in backStack) {
                        found = navDestination.uri?.basePath == action.uri.basePath
                        backStack.pop()
                        if (found) break
                    }
                    // What is left below shows again; with nothing left (the root, which has no
                    // FragmentManager entry to pop to, or no match) the target is the new root.
                    if (backStack.isNotEmpty()) return@fromCallable backStack.peek()
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                // Finds the distance from the top to the first match. With [C, B, A] and action A,
                // foundIndex is 2, so C and B are popped from both the FragmentManager and the
                // deque, and A is returned. A match at index 0 returns the top unchanged. The loop
                // ends after one pass either way.
                if (options.restoreFromBackstack) {
                    while (true) {
                        var foundIndex = -1
                        var index = 0
                        for (navDestination in backStack) {
                            if (navDestination.uri?.basePath == action.uri.basePath) {
                                foundIndex = index
                                break
                            }
                            index++
                        }
                        if (foundIndex != -1) {
                            // Pop every destination above the one being restored
                            val numberOfPopTransactions = foundIndex
                            for (i in 0 until numberOfPopTransactions) {
                                val navDestination = requireNotNull(backStack.peek())
                                supportFragmentManager.popBackStack(
                                    navDestination.uri?.basePath,
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                                )
                                backStack.pop()
                            }
                            return@fromCallable backStack.peek()
                        } else {
                            break
                        }
                    }
                }
                // launchFragment checks for emptiness before this push, so a first destination
                // becomes the root and gets no FragmentManager back-stack entry.
                launchFragment(activity, action, options, nextName)
                action.toDestination().also {
                    backStack.push(it)
                }
            }
            .subscribeOn(schedulers.main())
    }

    // nextName is both the fragment tag and the back-stack entry name. This lets navigateBack find
    // the fragment by tag and launchNextDestination pop by name.
    private fun launchFragment(
        activity: FragmentActivity,
        action: NavAction,
        options: NavOptions,
        nextName: String
    ) {
        val supportFragmentManager = activity.supportFragmentManager
        val fragment =
            Fragment.instantiate(activity, action.route.className).apply {
                arguments = action.route.arguments
            }
        supportFragmentManager
            .beginTransaction()
            .replace(fragmentHost, fragment, nextName)
            .setPrimaryNavigationFragment(fragment)
            .setReorderingAllowed(true)
            .setCustomAnimations(
                options.enterAnimation,
                options.exitAnimation,
                options.popEnterAnimation,
                options.popExitAnimation
            )
            .also {
                if (!backStack.isEmpty()) {
                    it.addToBackStack(nextName)
                }
            }
            .commit()
    }

    // The FragmentManager count leaves out the root, so the deque may hold one more; with a count
    // of 1 the deque is cut to 2. The deque is only ever shortened here. An emission happens only
    // when a non-null top differs from the previous one.
    private fun handlePopBackStack(
        backStackEntryCount: Int,
        emitter: FlowableEmitter<NavDestination>
    ) {
        val oldTop = backStack.peek()
        while (backStack.size > backStackEntryCount + 1) {
            backStack.pop()
        }
        val newTop = backStack.peek()
        val topChanged = newTop != null && newTop != oldTop
        if (topChanged && !emitter.isCancelled) {
            emitter.onNext(backStack.peekFirst())
        }
    }

    // A declined back press becomes an error. doOnError then pops the deque and sends the
    // destination beneath to the relay before the error reaches navigateBack.
    private fun handleOnBackPressed(callback: OnBackPressCallback): Completable {
        return Completable.fromAction {
                if (!callback.onBackPressed()) {
                    throw Exception("Back press not handled")
                }
            }
            .doOnError {
                backStack.pop()
                topOfStackRelay.onNext(backStack.peek())
            }
            .subscribeOn(schedulers.main())
    }
}
