/*
 * Creates one ItemClickHelper per subscription with the given selectors, and detaches it from the
 * RecyclerView when the subscription is cancelled.
 */
package net.solbeno.ui.ktx

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe

internal class ItemClickOnSubscribe(
    private val recyclerView: RecyclerView,
    private vararg val selectors: (View) -> View?
) : FlowableOnSubscribe<View> {

    override fun subscribe(emitter: FlowableEmitter<View>) {
        val itemClickHelper = ItemClickHelper(emitter, selectors, recyclerView.context)
        emitter.setCancellable { recyclerView.removeOnItemTouchListener(itemClickHelper) }
        recyclerView.addOnItemTouchListener(itemClickHelper)
    }
}
