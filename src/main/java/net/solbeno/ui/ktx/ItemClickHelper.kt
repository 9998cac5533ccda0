/*
 * Turns single taps on RecyclerView items into emitted views. Every intercepted event goes to the
 * gesture detector, which reports the tap on the up event. Each selector may pick a child of the
 * item. Only the picked children whose on-screen visible rectangle contains the touch point are
 * emitted; if none qualify, the whole item is emitted.
 */
package net.solbeno.ui.ktx

import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxjava3.core.FlowableEmitter

internal class ItemClickHelper(
    private val emitter: FlowableEmitter<View>,
    private val selectors: Array<out (View) -> View?>,
    context: Context
) : RecyclerView.OnItemTouchListener {

    private class SingleTapUpListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent?) = true
    }

    private val gestureDetector = GestureDetectorCompat(context, SingleTapUpListener())
    private val innerHitRect = Rect()

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val itemView = rv.findChildViewUnder(e.x, e.y) ?: return false
        if (!emitter.isCancelled && gestureDetector.onTouchEvent(e)) {
            // A tap during a fling first stops the list scrolling, then emits.
            if (rv.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                rv.stopScroll()
            }
            val innerViews = selectors.mapNotNull { it.invoke(itemView) }
                .filter {
                    // The rect is shared across selectors, so it is cleared before each view to
                    // stop a previous selector's bounds from matching.
                    innerHitRect.set(0, 0, 0, 0)
                    it.getGlobalVisibleRect(innerHitRect)
                    innerHitRect.contains(e.rawX.toInt(), e.rawY.toInt())
                }
                .ifEmpty {  listOf(itemView) }
            innerViews.forEach(emitter::onNext)
        }
        // Returning false means the event is never consumed, so scrolling and child touch handling
        // carry on as normal.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // No-op.
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // No-op.
    }
}
