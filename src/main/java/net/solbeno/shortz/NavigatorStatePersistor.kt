/*
 * Keeps the navigator's latest back stack in memory, writes it into MainActivity's saved state,
 * and replays it when MainActivity is recreated from that state. The init block subscribes to
 * navigator.currentBackStack() for the life of this singleton and stores each emission, and
 * onActivitySaveInstanceState reads whatever was stored last. invoke must run first, because it
 * registers this object for the activity callbacks. On recreation, the saved list is handed to
 * NavStateRestorer. Then the first entry of the navigator's next back stack is restored as the
 * last known destination. That chain lives in disposable until MainActivity is destroyed.
 */
package net.solbeno.shortz

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.net.Uri
import android.os.Bundle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.solbeno.config.api.AppHook
import net.solbeno.core.ktx.addTo
import net.solbeno.nav.api.NavDestination
import net.solbeno.nav.api.Navigator
import net.solbeno.navigator.NavStateRestorer
import net.solbeno.shortz.ui.main.MainActivity
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NavigatorStatePersistor @Inject constructor(
    private val navStateRestorer: NavStateRestorer,
    private val navigator: Navigator
) : ActivityLifecycleCallbacks, AppHook {

    private val disposable = CompositeDisposable()
    /**
     * Stays null until the navigator first emits, so a save before that writes no back stack key.
     */
    private val _backstack: AtomicReference<List<NavDestination>?> = AtomicReference()

    init {
        // Not added to disposable, so clearing it on MainActivity destroy does not stop back stack
        // tracking.
        navigator.currentBackStack()
            .doOnNext { _backstack.compareAndSet(_backstack.get(), it) }
            .doOnNext { Timber.d("Updating backstack to $it") }
            .subscribe()
    }

    /**
     * Until this runs, none of the lifecycle callbacks below are called.
     */
    override fun invoke(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (activity !is MainActivity) return
        try {
            // The list is copied into an ArrayList because putParcelableArrayList takes that type;
            // any exception is only logged, leaving the bundle without the key.
            _backstack.get()
                ?.let { backstack ->
                    outState.putParcelableArrayList(
                        KEY_BACKSTACK,
                        ArrayList(backstack)
                    )
                    Timber.d("Persisted backstack=$backstack")
                }
        } catch (e: Exception) {
            Timber.d("Unable to save backstack.")
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is MainActivity) return
        if (savedInstanceState == null) return
        // Skips restoring when the launch intent carries a link that isExternalDeeplink accepts,
        // so old state does not replace that link's destination.
        if (isExternalDeeplink(activity.intent?.data)) return

        // Restores the saved list, then takes one emission of the current back stack; an empty
        // list ends the chain, otherwise its first element is restored.
        savedInstanceState
            .getParcelableArrayList<NavDestination>(KEY_BACKSTACK)
            ?.let { backstack ->
                navStateRestorer.restoreBackstack(backstack)
                    .andThen(
                        navigator.currentBackStack()
                            .firstOrError()
                            .filter(List<*>::isNotEmpty)
                            .map(List<NavDestination>::first)
                            .flatMapCompletable { destination ->
                                navStateRestorer.restoreLastKnownDestination(
                                    destination
                                )
                            }
                    )
                    .subscribe()
                    .addTo(disposable)
            }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity !is MainActivity) return
        // clear disposes a pending restore chain but keeps the container usable for the next
        // MainActivity.
        disposable.clear()
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * True only when the Uri and its encoded authority are non-null and the authority starts with
     * the prefix. For example, authority "deeplink.example.org" gives true, "other.host" gives
     * false, and a null Uri gives false.
     */
    private fun isExternalDeeplink(deepLink: Uri?): Boolean {
        return deepLink != null
                && deepLink.encodedAuthority != null
                && deepLink.encodedAuthority?.startsWith(
            "deeplink.example"
        ) ?: true
    }

    companion object {
        const val KEY_BACKSTACK = "backstack"
    }
}
