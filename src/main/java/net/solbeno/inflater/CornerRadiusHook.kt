/*
 * Gives an inflated view rounded corners whose radius comes from a dimension attribute, optionally
 * on one side only. apply reads the attribute once and, when it is positive, installs an outline
 * provider that rebuilds the rounded rectangle from the view's current size each time the outline
 * is requested, then turns on clipping to it.
 */
package net.solbeno.inflater

import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.StyleableRes
import kotlin.math.min

/**
 * attrResId is read as index 0 of a one-element styled-attribute array; a null cornerPosition
 * rounds all four corners.
 */
class CornerRadiusHook(
    @StyleableRes private val attrResId: Int,
    private val cornerPosition: CornerPosition?,
) : InflateViewHook {

    enum class CornerPosition {
        TOP,
        START,
        END,
        BOTTOM,
    }

    override fun apply(view: View, attrs: AttributeSet) {
        val context = view.context ?: return
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(attrResId))
        val dimension = ta.getDimension(0, 0f)
        ta.recycle()
        if (dimension > 0) {
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    var x1 = 0
                    var y1 = 0
                    var x2 = view.width
                    var y2 = view.height

                    // The radius is capped at half the shorter side: a 100x40 view with a 30px
                    // attribute gets radius 20, and TOP then sets y2 to 60.
                    val maxOffset = min(view.width * 0.5f, view.height * 0.5f)
                    val cornerRadius = min(dimension, maxOffset)
                    val offset = cornerRadius

                    // Push the edge opposite to the rounded side outwards so only that side shows rounded corners
                    when (cornerPosition) {
                        CornerPosition.TOP -> y2 = (y2 + offset).toInt()
                        CornerPosition.END -> x1 = (x1 - offset).toInt()
                        CornerPosition.START -> x2 = (x2 + offset).toInt()
                        CornerPosition.BOTTOM -> y1 = (y1 - offset).toInt()
                        null -> {}
                    }
                    outline.setRoundRect(x1, y1, x2, y2, cornerRadius)
                }
            }
            view.clipToOutline = true
        }
    }
}
