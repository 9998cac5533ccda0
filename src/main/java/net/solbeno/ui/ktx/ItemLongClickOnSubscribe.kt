/*
 * Attaches one ItemLongClickHelper per subscription and removes it on cancellation. The helper
 * builds its gesture detector from this RecyclerView's context.
 */
package net.solbeno.ui.ktx

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe

internal class ItemLongClickOnSubscribe(
    private val recyclerView: RecyclerView,
    private vararg val selectors: (View) -> View?
) : FlowableOnSubscribe<View> {

    override fun subscribe(emitter: FlowableEmitter<View>) {
        val itemLongClickHelper = ItemLongClickHelper(emitter, selectors, recyclerView)
        emitter.setCancellable { recyclerView.removeOnItemTouchListener(itemLongClickHelper) }
        recyclerView.addOnItemTouchListener(itemLongClickHelper)
    }
}
