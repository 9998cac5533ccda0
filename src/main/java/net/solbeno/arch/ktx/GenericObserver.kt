/*
 * Lifecycle observer that disposes one Disposable when a chosen event arrives, then removes
 * itself; every callback funnels into one comparison against that event.
 */
package net.solbeno.arch.ktx

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.Disposable

internal class GenericObserver(
    private val disposable: Disposable,
    private val untilEvent: Lifecycle.Event
) : DefaultLifecycleObserver {

    /**
     * Each override forwards its own event, and there is no ON_ANY callback, so an untilEvent of
     * ON_ANY never matches.
     */
    override fun onCreate(owner: LifecycleOwner) = onLifecycleEvent(owner, Lifecycle.Event.ON_CREATE)

    override fun onStart(owner: LifecycleOwner) = onLifecycleEvent(owner, Lifecycle.Event.ON_START)

    override fun onResume(owner: LifecycleOwner) = onLifecycleEvent(owner, Lifecycle.Event.ON_RESUME)

    override fun onPause(owner: LifecycleOwner) = onLifecycleEvent(owner, Lifecycle.Event.ON_PAUSE)

    override fun onStop(owner: LifecycleOwner) = onLifecycleEvent(owner, Lifecycle.Event.ON_STOP)

    override fun onDestroy(owner: LifecycleOwner) = onLifecycleEvent(owner, Lifecycle.Event.ON_DESTROY)

    private fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (untilEvent == event) {
            // After removal no later events reach this observer; dispose is skipped if the
            // Disposable is already disposed.
            owner.lifecycle.removeObserver(this)
            if (!disposable.isDisposed) disposable.dispose()
        }
    }

}
