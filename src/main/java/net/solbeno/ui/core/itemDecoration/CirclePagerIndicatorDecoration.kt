package net.solbeno.ui.core.itemDecoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * This decoration draws dot indications (with active one highlighted) at the bottom of the RecyclerView that it is
 * attached to.
 *
 */
class CirclePagerIndicatorDecoration @JvmOverloads constructor(
    extraIndicatorHeight: Int = 0
) : RecyclerView.ItemDecoration() {
    /**
     * Indicator height
     */
    private val mIndicatorHeight = ((4 * 8 + extraIndicatorHeight) * DP).toInt()

    /**
     * Indicator stroke width
     */
    private val mIndicatorStrokeWidth: Float = 2 * DP

    /**
     * Indicator width
     */
    private val mIndicatorItemLength: Float = 8 * DP

    /**
     * Padding between indicators
     */
    private val mIndicatorItemPadding: Float = 12 * DP

    /**
     * Some more natural animation interpolation
     */
    private val mInterpolator: Interpolator = AccelerateDecelerateInterpolator()

    /**
     * Paint
     */
    private val mPaint: Paint = Paint()

    /**
     * Raw pixel radii, not scaled by DP, unlike the other sizes here.
     */
    private val mRadius: Float = 2.5f
    private val mSelectedRadius: Float = 9f

    /**
     * Replace this to support layout managers other than LinearLayoutManager, or a dot count that
     * differs from the adapter's item count.
     */
    var selectionAdapter: SelectionAdapter = SelectionAdapter()

    // Set paint properties
    private fun initPaintProperties() {
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeWidth = mIndicatorStrokeWidth
        mPaint.style = Paint.Style.FILL
        mPaint.isAntiAlias = true
    }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.onDrawOver(c, parent, state)

        val dotCount = selectionAdapter.dotCount(parent)
        if (dotCount <= 0) {
            return
        }

        // Width of all dots together (without first and last padding)
        val dotsWidth =
            dotCount * mIndicatorItemLength +
                max(0, dotCount - 1) * mIndicatorItemPadding

        // Center the dots horizontally and vertically
        val left = (parent.width - dotsWidth) / 2f
        // Centers the dots vertically in the bottom strip reserved by getItemOffsets, e.g. 32 dp
        // tall gives a centre 16 dp above the bottom edge.
        val top: Float = parent.height - mIndicatorHeight / 2f

        drawInactiveIndicators(c, left, top, dotCount)

        val activeDotIndex = selectionAdapter.activeDotIndex(parent)
        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, so only
        // the inactive dots are drawn then.
        if (activeDotIndex == -1) {
            return
        }

        // Find the right active dot index ensuring it stays within [0, dotCount) bounds
        val activeDot = activeDotIndex % dotCount

        // Draw the highlight indicator
        drawHighlights(c, left, top, activeDot)
    }

    /**
     * Draw inactive indicators
     *
     * @param c Canvas
     * @param left Left offset
     * @param top Top offset
     * @param itemCount Number of dots
     */
    private fun drawInactiveIndicators(
        c: Canvas,
        left: Float,
        top: Float,
        itemCount: Int,
    ) {
        // White circles
        mPaint.color = 0xffffffff.toInt()

        // Width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding
        // Centers each dot within its 8 dp slot; slots start 20 dp apart (8 dp length plus 12 dp
        // padding).
        val mRadiusHalf = mIndicatorItemLength / 2

        var start = left
        for (i in 0 until itemCount) {
            // Draw the small inactive circle
            c.drawCircle(start + mRadiusHalf, top, mRadius, mPaint)
            // Move to indicator starting position
            start += itemWidth
        }
    }

    /**
     * Highlight the current dot
     *
     * @param c Canvas
     * @param dotLeft Starting X position
     * @param dotTop Starting Y position
     * @param currentDot Index of the highlighted dot
     */
    private fun drawHighlights(
        c: Canvas,
        dotLeft: Float,
        dotTop: Float,
        currentDot: Int,
    ) {
        // Draw highlighted circle
        mPaint.color = 0xffffffff.toInt()

        // Half of the indicator width
        val mRadiusHalf = mIndicatorItemLength / 2

        // Draw the highlighted dot
        val distance = dotLeft + currentDot * (mIndicatorItemLength + mIndicatorItemPadding) + mRadiusHalf
        // Drawn over the inactive dot at the same centre, so the larger white circle hides the
        // small one.
        c.drawCircle(distance, dotTop, mSelectedRadius, mPaint)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Reserves the indicator strip below every item so the dots never overlap item content.
        outRect.bottom = mIndicatorHeight
    }

    /**
     * Runs after the property initializers above, so mIndicatorStrokeWidth is already set when it
     * is read.
     */
    init {
        initPaintProperties()
    }

    open class SelectionAdapter {

        /**
         * Get index of active dot
         *
         * @param parent
         * @return Index of the active dot
         */
        open fun activeDotIndex(parent: RecyclerView): Int {
            // With no layout manager, the first dot is reported as active.
            val layoutManager = parent.layoutManager ?: return 0
            if (layoutManager !is LinearLayoutManager) {
                // Thrown at draw time, not at attach time.
                throw NotImplementedError(
                    "For ${RecyclerView.LayoutManager::class.java.simpleName} different than" +
                        " ${LinearLayoutManager::class.java.simpleName} provide a custom implementation of" +
                        " ${SelectionAdapter::class.java.name}"
                )
            }
            return layoutManager.findFirstCompletelyVisibleItemPosition()
        }

        /**
         * Get amount of indicators (dots)
         *
         * @param parent
         * @return Number of dots
         */
        open fun dotCount(parent: RecyclerView): Int {
            // With no adapter, no dots are drawn.
            return parent.adapter?.itemCount ?: 0
        }
    }

    companion object {
        /**
         * Uses the system display density, not the density of the RecyclerView's own context.
         */
        private val DP = Resources.getSystem().displayMetrics.density
    }
}
