/*
 * Rounds all four corners of an inflated view with a radius proportional to its width or height.
 * The factor is read once from a float attribute, and the outline provider multiplies it by the
 * chosen side on each outline request, so the radius follows size changes.
 */
package net.solbeno.inflater

import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.StyleableRes

class CornerRadiusPercentHook(
    @StyleableRes private val attrResId: Int,
    private val dimension: Dimension,
) : InflateViewHook {

    enum class Dimension {
        WIDTH,
        HEIGHT
    }

    override fun apply(view: View, attrs: AttributeSet) {
        val context = view.context ?: return
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(attrResId))
        val cornerRadiusPercentage = ta.getFloat(0, 0f)
        ta.recycle()
        if (cornerRadiusPercentage > 0) {
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    val base = when (dimension) {
                        Dimension.WIDTH -> view.width.toFloat()
                        Dimension.HEIGHT -> view.height.toFloat()
                    }
                    // There is no clamping: a factor of 0.5 on an 80px width gives 40, and 0.6
                    // gives 48, more than half that width.
                    val cornerRadius = base * cornerRadiusPercentage
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
                }
            }
            view.clipToOutline = true
        }
    }
}
