/*
 * Animates a swap between two ranking state views. Both views' heights tween together from the old
 * view's wrap-content height to the new one's, while the old view fades out and the new one fades
 * in over 160 ms. When each animation ends, its height goes back to WRAP_CONTENT and the old view
 * becomes GONE.
 */
package net.solbeno.shortz.ranking.ui.internal

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewPropertyAnimator
import androidx.core.view.updateLayoutParams
import net.solbeno.ui.ktx.wrapContentHeight

internal class RankingViewAnimator {

    fun animateStateTransition(oldView: View, newView: View) {
        val fromHeight = oldView.wrapContentHeight()
        val toHeight = newView.wrapContentHeight()

        animateHeight(oldView, fromHeight, toHeight, WRAP_CONTENT, View.GONE)
            .alpha(0f)
            .setDuration(ANIMATION_DURATION_MS)
            .start()

        // This must run before animateHeight, so that the default visibility argument captures
        // VISIBLE and the new view stays shown when its animation ends.
        newView.visibility = View.VISIBLE
        newView.alpha = 0f

        animateHeight(newView, fromHeight, toHeight, WRAP_CONTENT)
            .alpha(1f)
            .setDuration(ANIMATION_DURATION_MS)
            .start()
    }

    private fun animateHeight(
        view: View,
        startHeight: Int,
        targetHeight: Int,
        finalHeight: Int,
        visibility: Int = view.visibility
    ): ViewPropertyAnimator {
        return view.animate().setUpdateListener { animator ->
            val animationCoveredFraction = animator.animatedFraction
            val originalAndTargetHeightDelta = targetHeight - startHeight
            // For example, start 100, target 200 and fraction 0.5 give 100 + (100 * 0.5).toInt() =
            // 150.
            val currentAnimationHeight =
                startHeight + (originalAndTargetHeightDelta * animationCoveredFraction).toInt()
            view.updateLayoutParams { height = currentAnimationHeight }
        }.withEndAction {
            view.updateLayoutParams { height = finalHeight }
            view.visibility = visibility
        }
    }

    companion object {
        const val ANIMATION_DURATION_MS = 160L
    }
}
