/*
 * Tracks which adapter position a SnapHelper snaps to and passes each change, as old and new
 * positions, to an optional listener. With NOTIFY_ON_SCROLL the check runs on every scroll
 * callback; with NOTIFY_ON_SCROLL_STATE_IDLE it runs only once scrolling comes to rest. The stored
 * position starts as NO_POSITION, so the first snapped item found is reported as a change from
 * NO_POSITION.
 */
package net.solbeno.ui.core.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Scroll listener that listens for the scroll state changes in a [RecyclerView]
 * to notify a listener if the snap position has changed.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    private var snapPosition: Int = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE
            && newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    private fun maybeNotifySnapPositionChange(view: RecyclerView) {
        val newSnapPosition = getSnapPosition(snapHelper, view)
        // Comparing with the stored value stops repeat callbacks while scrolling within one
        // snapped item. A fall back to NO_POSITION, when there is no layout manager or snap view,
        // is also reported.
        val snapPositionChanged = snapPosition != newSnapPosition
        if (snapPositionChanged) {
            onSnapPositionChangeListener?.onSnapPositionChange(snapPosition, newSnapPosition)
            snapPosition = newSnapPosition
        }
    }

    private fun getSnapPosition(helper: SnapHelper, view: RecyclerView): Int {
        val layoutManager = view.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView: View = helper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }
}
