/*
 * Sizes a ConstraintLayout to the aspect ratio of the Size from getPortraitThumbImageSize, which
 * is read once at construction. The XML constructors read widthFactor from an attribute. onMeasure
 * then works out both sides and hands them to ConstraintLayout as exact specs, so the parent's
 * measure modes are not passed on.
 */
package net.solbeno.ui.core.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import androidx.constraintlayout.widget.ConstraintLayout
import net.solbeno.ui.core.R
import net.solbeno.ui.ktx.getPortraitThumbImageSize
import kotlin.math.roundToInt

class AspectRatioConstraintLayout : ConstraintLayout {

    /**
     * Divides both sides when the height fits. It stays 1 for the context-only constructor or when
     * the attribute is absent.
     */
    var widthFactor = 1f
    private val previewImageSize: Size = getPortraitThumbImageSize(context)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioConstraintLayout, 0, 0)
        val factor = a.getFloat(R.styleable.AspectRatioConstraintLayout_widthFactor, widthFactor)
        a.recycle()
        widthFactor = factor
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val containerWidth = MeasureSpec.getSize(widthMeasureSpec)
        val containerHeight = MeasureSpec.getSize(heightMeasureSpec)

        // Height needed to keep the preview image aspect ratio at the available width
        val minHeight = containerWidth * previewImageSize.height / previewImageSize.width
        val measuredWidth: Int
        val measuredHeight: Int
        // Only a positive height below minHeight shrinks the width, and a height of 0 falls to the
        // else branch. Example: a size of 300x400 and a width of 900 give minHeight 1200, so a
        // height of 1000 yields 750x1000 and widthFactor is not applied.
        if (containerHeight in 1..(minHeight - 1)) {
            // Not enough height: shrink the width to fit the available height
            measuredWidth = containerHeight * previewImageSize.width / previewImageSize.height
            measuredHeight = containerHeight
        } else {
            // Example: width 900 with minHeight 1200 and widthFactor 2 gives 450x600.
            measuredWidth = (containerWidth / widthFactor).roundToInt()
            measuredHeight = (minHeight / widthFactor).roundToInt()
        }

        val exactly = MeasureSpec.EXACTLY

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measuredWidth, exactly),
            MeasureSpec.makeMeasureSpec(measuredHeight, exactly)
        )
    }
}
