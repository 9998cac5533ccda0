/*
 * Reports whether any network is currently up, as a shared stream that replays the latest state. A
 * ConnectivityManager callback is registered on the io scheduler when the first subscriber
 * arrives. It adds networks to activeNetworks in onAvailable and removes them in onLost, and after
 * each change it emits Available while the queue is non-empty. distinctUntilChanged drops repeated
 * states, replay(1) gives late subscribers the latest state, and autoConnect keeps upstream
 * connected after subscribers leave.
 */
package net.solbeno.network.impl

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkRequest
import androidx.core.content.ContextCompat.getSystemService
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.core.api.RxSchedulers
import net.solbeno.network.api.RxNetworks
import net.solbeno.network.api.RxNetworks.State

@Singleton
class RxNetworksImpl @Inject constructor(
    private val context: Context,
    private val schedulers: RxSchedulers
) : RxNetworks {

    /**
     * Filled and emptied from callback threads. An empty queue means isConnected is false, so the
     * stream reports Unavailable.
     */
    private val activeNetworks: ConcurrentLinkedQueue<Network> = ConcurrentLinkedQueue()

    private val _networkState: Flowable<State> = Flowable
        .create({ emitter: FlowableEmitter<State> ->
            val manager =
                getSystemService(context, ConnectivityManager::class.java) as? ConnectivityManager
            if (manager == null) {
                // tryOnError does not route the error to the global handler when the subscriber is
                // already gone.
                emitter.tryOnError(Exception("ConnectivityManager is null"))
            } else {
                val callback = object : NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        // The contains check stores each Network once, so a single onLost clears
                        // it.
                        if (!activeNetworks.contains(network)) {
                            activeNetworks.add(network)
                        }

                        // Locking makes the isConnected read and the onNext one step, and keeps
                        // onNext calls from different threads from overlapping, as emitters
                        // require.
                        synchronized(activeNetworks) {
                            if (!emitter.isCancelled) {
                                emitter.onNext(
                                    if (isConnected()) State.Available else State.Unavailable
                                )
                            }
                        }
                    }

                    override fun onUnavailable() {
                        if (!emitter.isCancelled) {
                            emitter.onNext(State.Unavailable)
                        }
                    }

                    override fun onLost(network: Network) {
                        // The network is removed before the check. If Wi-Fi and cellular were both
                        // up and Wi-Fi is lost, Available is emitted again, and
                        // distinctUntilChanged drops it.
                        activeNetworks.removeAll { it == network }

                        synchronized(activeNetworks) {
                            if (!emitter.isCancelled) {
                                emitter.onNext(
                                    if (isConnected()) State.Available else State.Unavailable
                                )
                            }
                        }
                    }
                }

                // Cancelling the stream unregisters the callback.
                emitter.setCancellable { manager.unregisterNetworkCallback(callback) }

                manager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
            }

            // Initial state: before any callback has run the queue is empty, so the first value is
            // Unavailable until onAvailable adds a network.
            synchronized(activeNetworks) {
                if (!emitter.isCancelled) {
                    emitter.onNext(
                        if (isConnected()) State.Available else State.Unavailable
                    )
                }
            }
        }, BackpressureStrategy.LATEST)
        .subscribeOn(schedulers.io())
        .distinctUntilChanged()
        .replay(1)
        .autoConnect()

    /**
     * Every caller shares one upstream and receives the replayed state on the io scheduler.
     */
    override fun networkState(): Flowable<State> = _networkState.observeOn(schedulers.io())

    internal fun isConnected(): Boolean = activeNetworks.isNotEmpty()
}
