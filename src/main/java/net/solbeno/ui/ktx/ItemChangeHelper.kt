/*
 * Each time a RecyclerView scroll settles to idle, emits the view that the snap helper picks as
 * snapped.
 */
package net.solbeno.ui.ktx

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import io.reactivex.rxjava3.core.FlowableEmitter

internal class ItemChangeHelper(
    private val emitter: FlowableEmitter<View>,
    private val snapHelper: SnapHelper
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        val layoutManager = rv.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        // The cancellation check skips emitting while the listener is still attached but the
        // subscriber is gone.
        if (!emitter.isCancelled) {
            emitter.onNext(snapView)
        }
    }
}
