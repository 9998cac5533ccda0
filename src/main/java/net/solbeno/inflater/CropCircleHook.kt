/*
 * Inflation hook that reads one boolean styled attribute from the view's AttributeSet and, when it
 * is true, sets an outline provider drawing an oval over the view's size and turns on clipping to
 * that outline.
 */
package net.solbeno.inflater

import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.StyleableRes

/**
 * Clips the view to the oval inscribed in its bounds (a circle for a square view) when the boolean
 * attribute is true.
 */
class CropCircleHook(
    @StyleableRes private val attrResId: Int,
) : InflateViewHook {

    override fun apply(view: View, attrs: AttributeSet) {
        val context = view.context ?: return
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(attrResId))
        val cropCircle = ta.getBoolean(0, false)
        ta.recycle()
        // A false or missing attribute leaves the outline untouched.
        if (cropCircle) {
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The size is read when the outline is asked for, so the oval follows later
                    // size changes.
                    outline.setOval(0, 0, view.width, view.height)
                }
            }
            view.clipToOutline = true
        }
    }
}
