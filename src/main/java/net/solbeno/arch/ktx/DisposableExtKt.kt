/*
 * Ties a Disposable to a LifecycleOwner so it is disposed when the given event, ON_DESTROY by
 * default, reaches the owner.
 */
@file:JvmName("DisposableExtKt")

package net.solbeno.arch.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.Disposable

@JvmOverloads
fun Disposable.addTo(
    owner: LifecycleOwner,
    untilEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
) = apply {
    owner.lifecycle.addObserver(GenericObserver(this, untilEvent))
}
