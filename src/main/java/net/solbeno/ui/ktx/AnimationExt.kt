/*
 * Fades views in and out, and animates a view's height between its current height and a target
 * while keeping its bottom edge in place. A single update listener sets both the layout height and
 * translationY, and an end action applies the final frame.
 */
package net.solbeno.ui.ktx

import android.view.View
import android.view.ViewGroup
import kotlin.math.max

fun View.showWithFadeIn(
    duration: Long,
    startDelay: Long = 0,
    targetAlpha: Float = 1f
) {
    alpha = 0f
    show()
    // Clearing the update listener matters because a view reuses one animator, so a height
    // listener left by an earlier animation would otherwise keep running during the fade.
    animate()
        .setUpdateListener(null)
        .alpha(targetAlpha)
        .setDuration(duration)
        .setStartDelay(startDelay)
        .start()
}

fun View.goneWithFadeOut(
    duration: Long,
    startDelay: Long = 0
) {
    animate()
        .setUpdateListener(null)
        .alpha(0f)
        .setDuration(duration)
        .setStartDelay(startDelay)
        .withEndAction { gone() }
        .start()
}

fun View.expandFromBottom(duration: Long) =
    animateWithBottomAnchor(height, wrapContentHeight(), duration)

fun View.collapseToBottom(duration: Long) =
    animateWithBottomAnchor(height, 1, duration)

private fun View.animateWithBottomAnchor(fromHeight: Int, toHeight: Int, duration: Long) =
    animate()
        .setUpdateListener { animator ->
            updateHeightAndTranslationWithBottomAnchor(fromHeight, toHeight, animator.animatedFraction)
        }
        .withEndAction {
            updateHeightAndTranslationWithBottomAnchor(fromHeight, toHeight, 1f)
        }
        .setDuration(duration)
        .start()

private fun View.updateHeightAndTranslationWithBottomAnchor(fromHeight: Int, toHeight: Int,
                                                            animatedFraction: Float) {
    val height = fromHeight + ((toHeight - fromHeight) * animatedFraction)
    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply { this.height = height.toInt() }
    // The translation is the gap to the larger height. For example, going from 100 to 300 at
    // fraction 0.5 gives a height of 200 and a translationY of 100.
    translationY = max(fromHeight, toHeight) - height
}
