/*
 * A seek bar whose touch handling depends on a mutable flag, so the position can still be set from
 * code while user touches are refused.
 */
package net.solbeno.ui.core.seekbar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Seek bar that ignores touch input unless [areTouchesAllowed] is set.
 */
open class UntouchableSeekBar : AppCompatSeekBar {

    var areTouchesAllowed = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when {
            // Returning false marks the event as unhandled, so the thumb never moves and the event
            // goes back to the parent view.
            areTouchesAllowed -> super.onTouchEvent(event)
            else -> false
        }
    }

}
