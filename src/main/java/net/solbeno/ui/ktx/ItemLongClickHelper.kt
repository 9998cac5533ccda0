/*
 * Emits views for long presses on RecyclerView items. The detector calls onLongPress on its own
 * timing. That method finds the item under the press and emits the selector-picked children whose
 * visible rectangle contains the press point, or the item itself if none do.
 */
package net.solbeno.ui.ktx

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxjava3.core.FlowableEmitter

internal class ItemLongClickHelper(
    private val emitter: FlowableEmitter<View>,
    private val selectors: Array<out (View) -> View?>,
    private val recycleView: RecyclerView
) : RecyclerView.OnItemTouchListener {

    private open class SingleTapUpListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning false reports a tap-up as unhandled, so plain taps are not intercepted by this
         * listener.
         */
        override fun onSingleTapUp(e: MotionEvent?) = false
    }

    private val gestureDetector =
        GestureDetectorCompat(recycleView.context, object : SingleTapUpListener() {
            override fun onLongPress(e: MotionEvent) {
                val itemView = recycleView.findChildViewUnder(e.x, e.y) ?: return
                if (!emitter.isCancelled) {
                    val innerViews = selectors
                        .mapNotNull { it.invoke(itemView) }
                        .filter {
                            innerHitRect.set(0, 0, 0, 0)
                            it.getGlobalVisibleRect(innerHitRect)
                            innerHitRect.contains(e.rawX.toInt(), e.rawY.toInt())
                        }.ifEmpty { listOf(itemView) }
                    innerViews.forEach(emitter::onNext)
                }
            }
        })

    /**
     * This rect is declared after the detector but is read only inside onLongPress, which runs
     * later, so it is already initialised by then.
     */
    private val innerHitRect = Rect()

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // When the detector reports an event as handled, the RecyclerView intercepts it, and the
        // rest of that gesture goes to the empty onTouchEvent below.
        return gestureDetector.onTouchEvent(e)
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // no op
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // no op
    }
}
