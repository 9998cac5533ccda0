/*
 * Adds a Disposable to a CompositeDisposable and returns it for chaining.
 */
package net.solbeno.core.ktx

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

fun Disposable.addTo(disposables: CompositeDisposable): Disposable {
    disposables.add(this)
    return this
}
