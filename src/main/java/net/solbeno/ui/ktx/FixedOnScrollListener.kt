package net.solbeno.ui.ktx

import androidx.recyclerview.widget.RecyclerView

/**
 *  A [RecyclerView.OnScrollListener] that also delivers an idle state change
 *  when [onScrolled] is called without any scroll offset while the list is idle.
 */
abstract class FixedOnScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        // A zero-offset scroll while idle, such as after a layout pass, is reported as an idle
        // state change so subclasses can react without a real scroll.
        if (dx == 0 && dy == 0 && rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollStateChanged(rv, rv.scrollState)
        }
    }
}
