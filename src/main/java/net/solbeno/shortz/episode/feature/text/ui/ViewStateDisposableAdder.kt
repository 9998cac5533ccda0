/*
 * Registers each Disposable with a shared CompositeDisposable, so disposing that container ends it
 * too; if the container is already disposed, add disposes the new one at once.
 */
package net.solbeno.shortz.episode.feature.text.ui

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

internal class ViewStateDisposableAdder(
    private val disposables: CompositeDisposable
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        // The Boolean result of add is ignored
        disposables.add(disposable)
    }
}
