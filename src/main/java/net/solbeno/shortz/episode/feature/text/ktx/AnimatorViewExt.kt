/*
 * Resets a view to an untransformed, fully opaque state, with its pivot centered and its
 * animator's interpolator and start delay cleared.
 */
package net.solbeno.shortz.episode.feature.text.ktx

import android.view.View
import androidx.core.view.ViewCompat

internal fun View.resetAnimationProperties() {
    alpha = 1f
    scaleX = 1f
    scaleY = 1f
    translationX = 0f
    translationY = 0f
    rotationX = 0f
    rotationY = 0f
    rotation = 0f
    // The pivot uses the measured size, so it is centered only once the view has been measured.
    pivotX = (measuredWidth / 2).toFloat()
    pivotY = (measuredHeight / 2).toFloat()
    ViewCompat.animate(this)
        .setInterpolator(null)
        .setStartDelay(0)
}
