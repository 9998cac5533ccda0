/*
 * Bridges a RecyclerView to a Flowable: each subscription builds its own
 * ItemLongClickReleaseHelper around the subscriber's emitter and registers it as an item touch
 * listener, which is removed when the subscription is cancelled.
 */
package net.solbeno.ui.ktx

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe

internal class ItemLongClickReleaseOnSubscribe(
    private val recyclerView: RecyclerView,
    private vararg val selectors: (View) -> View?
) : FlowableOnSubscribe<LongClickReleaseAction> {
    override fun subscribe(emitter: FlowableEmitter<LongClickReleaseAction>) {
        val helper = ItemLongClickReleaseHelper(emitter, *selectors, recycleView = recyclerView)
        emitter.setCancellable {
            recyclerView.removeOnItemTouchListener(helper)
        }
        recyclerView.addOnItemTouchListener(helper)
    }
}
