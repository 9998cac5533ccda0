/*
 * Measures a FrameLayout to the screen's portrait ratio, taking the shorter screen side as the
 * width. It fits the largest rectangle of that ratio inside the incoming spec sizes and passes
 * both sides on as exact.
 */
package net.solbeno.ui.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AspectRatioFrameLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Use the device screen ratio in portrait orientation
        val displayMetrics = resources.displayMetrics
        var deviceWidth = displayMetrics.widthPixels
        var deviceHeight = displayMetrics.heightPixels
        val isPortrait = deviceWidth < deviceHeight
        if (!isPortrait) {
            // Swaps the two values so that deviceWidth holds the shorter side.
            deviceWidth = deviceHeight.also { deviceHeight = deviceWidth }
        }

        var desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        var desiredHeight = MeasureSpec.getSize(heightMeasureSpec)
        val minHeight = desiredWidth * deviceHeight / deviceWidth
        // Example: a 1080x2400 screen and specs of 540x1000 give minHeight 1200, which is above
        // 1000, so the width shrinks to 450. A height of 0 makes the width 0.
        if (minHeight > desiredHeight) {
            desiredWidth = desiredHeight * deviceWidth / deviceHeight
        } else {
            desiredHeight = minHeight
        }

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)
        )
    }
}
