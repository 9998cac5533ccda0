/*
 * Turns scroll-settling events into a Flowable. Each subscription attaches its own
 * ItemChangeHelper and removes that listener on cancellation.
 */
package net.solbeno.ui.ktx

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe

internal class ItemChangeOnSubscribe(
    private val recyclerView: RecyclerView,
    private val snapHelper: SnapHelper
) : FlowableOnSubscribe<View> {

    override fun subscribe(emitter: FlowableEmitter<View>) {
        val itemChangeHelper = ItemChangeHelper(emitter, snapHelper)
        // The helper instance is captured so that removal targets exactly the listener this
        // subscription added.
        emitter.setCancellable { recyclerView.removeOnScrollListener(itemChangeHelper) }
        recyclerView.addOnScrollListener(itemChangeHelper)
    }
}
