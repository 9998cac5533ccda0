/*
 * Animates a RecyclerView's height between a fixed collapsed height, read from a dimension
 * resource, and the value returned by wrapContentHeight(), by setting layout params on each frame
 * of a ViewPropertyAnimator. expand runs its callback before it measures the end height, while
 * collapse measures first and runs its callback only when the animation ends. After either
 * animation the height goes back to WRAP_CONTENT.
 */
package net.solbeno.story.episodes.adapter

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import net.solbeno.story.R
import net.solbeno.ui.ktx.wrapContentHeight

class EpisodeListAnimator(private val target: RecyclerView) {

    private val collapsedHeight = target.resources.getDimensionPixelSize(R.dimen.episode_image_height)

    fun expand(onExpand: () -> Unit) {
        // Runs first so that the end height is measured after the callback's changes.
        onExpand()
        animate(collapsedHeight, target.wrapContentHeight())
    }

    fun collapse(onCollapse: () -> Unit) {
        // Measured before the callback runs, so the animation starts from the current full height.
        val currentHeight = target.wrapContentHeight()
        animate(currentHeight, collapsedHeight, onCollapse)
    }

    private fun animate(from: Int, to: Int, onEnd: () -> Unit = {}) {
        target.animate().run {
            setUpdateListener {
                // Linear interpolation, for example from 300 to 900 at fraction 0.5 gives 600.
                val newHeight = (from + it.animatedFraction * (to - from)).toInt()
                setTargetHeight(newHeight)
            }
            withEndAction {
                onEnd.invoke()
                // set the height back to wrap content
                setTargetHeight(RecyclerView.LayoutParams.WRAP_CONTENT)
            }
            duration = 400L
            start()
        }
    }

    private fun setTargetHeight(height: Int) {
        target.updateLayoutParams {
            this.height = height
        }
    }
}
