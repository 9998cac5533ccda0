/*
 * Emits the clicked view on each click, and clears the view's click listener when the subscription
 * is cancelled.
 */
package net.solbeno.ui.ktx

import android.view.View

import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe

internal class ClickOnSubscribe(
    private val view: View
) : FlowableOnSubscribe<View> {
    override fun subscribe(emitter: FlowableEmitter<View>) {
        emitter.setCancellable { view.setOnClickListener(null) }
        view.setOnClickListener { emitter.onNext(it) }
    }
}
