/*
 * Shows a horizontal row of name, explanation, value and arrow views from a binding, with a
 * divider along the bottom edge and optionally one along the top edge. Every constructor calls
 * inflate, which sets the padding, enables drawing, inflates the binding and applies any given
 * attributes through the public setters. onDraw then paints the dividers dividerHeight pixels
 * thick.
 */
package net.solbeno.ui.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import net.solbeno.core.ktx.getThemeResource
import net.solbeno.ui.core.R
import net.solbeno.ui.core.databinding.PropertyViewBinding
import net.solbeno.ui.ktx.visible

class PropertyView : LinearLayout {

    /**
     * Assigned in inflate, which every constructor runs, so the setters can use it once
     * construction ends.
     */
    private lateinit var binding: PropertyViewBinding
    private val paint = Paint()
    private var dividerHeight = 0
    private var drawTopDivider = false

    constructor(context: Context) : super(context) {
        inflate(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(attrs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = ContextCompat.getColor(context, R.color.divider)
        // The bottom divider fills the last dividerHeight pixels, the strip reserved by the extra
        // bottom padding. The top divider starts at 0 and has no matching padding.
        drawDivider(canvas, height - dividerHeight)
        if (drawTopDivider) {
            drawDivider(canvas, 0)
        }
    }

    fun setPropertyName(name: String) {
        binding.name.text = name
    }

    fun setPropertyExplanation(explanation: String) {
        binding.explanation.text = explanation
        // An empty explanation, which is also what an absent attribute produces, hides the view.
        binding.explanation.visible(explanation.isNotEmpty())
    }

    fun setPropertyValue(value: String) {
        binding.value.text = value
    }

    fun setIsArrowVisible(value: Boolean) {
        binding.arrow.visible(value)
    }

    private fun inflate(attrs: AttributeSet?) {
        dividerHeight = resources.getDimensionPixelSize(R.dimen.property_view_divider_height)
        val paddingVertical = resources.getDimensionPixelSize(R.dimen.property_view_padding_vertical)
        orientation = HORIZONTAL
        // Adding dividerHeight to the bottom padding keeps children off the bottom divider.
        setPadding(paddingLeft, paddingVertical, paddingRight, paddingVertical + dividerHeight)
        // A LinearLayout without a background can otherwise skip onDraw, and no divider would
        // appear.
        setWillNotDraw(false)

        binding = PropertyViewBinding.inflate(LayoutInflater.from(context), this)

        // Without attributes, the background, texts and arrow stay as the inflated layout has
        // them, and no top divider is drawn.
        if (attrs == null) {
            return
        }

        // obtainAttributes reads values from the AttributeSet without resolving a theme or style.
        // showArrow defaults to true.
        val a = resources.obtainAttributes(attrs, R.styleable.PropertyView)
        setBackgroundResource(backgroundResource(a.getBoolean(R.styleable.PropertyView_useLightBackground, false)))
        setPropertyName(a.getString(R.styleable.PropertyView_propertyName) ?: "")
        setPropertyExplanation(a.getString(R.styleable.PropertyView_propertyExplanation) ?: "")
        setPropertyValue(a.getString(R.styleable.PropertyView_propertyValue) ?: "")
        setIsArrowVisible(a.getBoolean(R.styleable.PropertyView_showArrow, true))

        drawTopDivider = a.getBoolean(R.styleable.PropertyView_drawTopDivider, drawTopDivider)

        a.recycle()
    }

    @DrawableRes
    private fun backgroundResource(useLightBackground: Boolean) =
        if (useLightBackground) R.drawable.property_view_background_light
        else context.getThemeResource(android.R.attr.selectableItemBackground)

    private fun drawDivider(canvas: Canvas, top: Int) {
        canvas.drawRect(0f, top.toFloat(), width.toFloat(), (top + dividerHeight).toFloat(), paint)
    }
}
