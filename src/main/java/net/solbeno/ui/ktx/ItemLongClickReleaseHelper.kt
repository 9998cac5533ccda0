package net.solbeno.ui.ktx

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.FlowableEmitter

/**
 * Turns a long press on a RecyclerView item into two emissions: one while the finger is still down
 * (release false) and one when it lifts (release true).
 */
internal class ItemLongClickReleaseHelper(
    private val emitter: FlowableEmitter<LongClickReleaseAction>,
    private vararg val selectors: (View) -> View?,
    private val recycleView: RecyclerView
) : RecyclerView.OnItemTouchListener {
    private var downEvent: MotionEvent? = null

    private val gestureDetector =
        GestureDetectorCompat(recycleView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                // A new long press replaces any previously recorded one.
                this@ItemLongClickReleaseHelper.downEvent = e
                // Emit the item view when items is long pressed and is still touched (pressed down) by the user.
                // When finger is lifted, then it means a touch just was released and this item was "long pressed & released".
                emitChildViews(e, false)
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return false
            }
        })

    private val innerHitRect = Rect()

    private fun emitChildViews(
        event: MotionEvent,
        releaseGeasture: Boolean
    ) {
        // Both emissions resolve the item from the long-press position, so a finger that drifts
        // before lifting still reports the item first pressed.
        val childView: View? = recycleView.findChildViewUnder(event.x, event.y)
        if (childView == null || emitter.isCancelled) {
            return
        }

        val childViews = selectors.mapNotNull { it.invoke(childView) }
        val hitViews = childViews.filter { view ->
            val innerHitRect = innerHitRect
            // The shared rect is reset first because a view with no visible area leaves it
            // unchanged, and a stale rect from the previous view would wrongly count as a hit.
            innerHitRect.set(0, 0, 0, 0)
            view.getGlobalVisibleRect(innerHitRect)
            innerHitRect.contains(event.rawX.toInt(), event.rawY.toInt())
        }

        // When no selected sub-view contains the touch, the whole item view is emitted instead, so
        // each event yields at least one action.
        val views = hitViews.ifEmpty { listOf(childView) }
        for (view in views) {
            val event = LongClickReleaseAction(view, releaseGeasture)
            emitter.onNext(event)
        }
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val currentDownEvent = downEvent
        if (e.action == MotionEvent.ACTION_CANCEL) {
            downEvent = null
        }
        return when {
            // Release is emitted at the position of the recorded long press.
            currentDownEvent != null && e.action == MotionEvent.ACTION_UP -> {
                emitChildViews(currentDownEvent, true)
                downEvent = null
                true
            }
            // Every other event is fed to the detector so it can detect the long press; the event
            // is intercepted only when the detector reports it handled.
            gestureDetector.onTouchEvent(e) -> {
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
