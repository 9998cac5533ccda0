package net.solbeno.ui.core.manager

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom layout manager class that has an optional `visibleViewHolderCount` property for scaling
 * item size to a specific count of simultaneously visible item view holders at minimum.
 */
class HorizontalListModuleLayoutManager : LinearLayoutManager {

    // Property for specifying how many item view holder instances should be able to be visible at once
    var visibleViewHolderCount = 1f

    /**
     * Defaults to a horizontal, non-reversed layout, for use from Kotlin and Java.
     */
    @JvmOverloads
    constructor(
        context: Context?,
        @RecyclerView.Orientation orientation: Int = RecyclerView.HORIZONTAL,
        reverseLayout: Boolean = false,
    ) : super(context, orientation, reverseLayout)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Every way of creating layout params is routed through scaling, so items get the scaled width
     * however their params are made.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams()
            .scaledLayoutParams()
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return super.generateLayoutParams(lp)
            .scaledLayoutParams()
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return super.generateLayoutParams(c, attrs)
            .scaledLayoutParams()
    }

    /**
     * Sets the item width so visibleViewHolderCount items fill the padded width, e.g. 1000 px of
     * space with a count of 2.5 gives 400 px. A count of 0 would make the division overflow, so it
     * must stay positive.
     */
    private fun RecyclerView.LayoutParams.scaledLayoutParams(): RecyclerView.LayoutParams {
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                width = (horizontalSpace / visibleViewHolderCount).toInt()
            }
            // Vertical orientation is rejected the first time any layout params are generated.
            RecyclerView.VERTICAL -> throw NotImplementedError()
        }
        return this
    }

    /**
     * Reads the layout manager's current width, which is 0 before the first layout, so items
     * created then get a width of 0.
     */
    private val horizontalSpace: Int
        get() = width - paddingStart - paddingEnd
}
