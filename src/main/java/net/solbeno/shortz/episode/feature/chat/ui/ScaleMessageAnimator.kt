/*
 * Animates chat bubbles by scaling them from, or back into, the bottom corner on their aligned
 * side. Left bubbles pivot at the bottom-left and right bubbles at the bottom-right. Each pre-step
 * sets the pivot and starting scale, and the animate methods set only the end scale over 200 ms,
 * so the pre-step must run first. reset restores a view for reuse.
 */
package net.solbeno.shortz.episode.feature.chat.ui

import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import net.solbeno.models.service.episode.AlignmentType
import net.solbeno.shortz.episode.feature.text.message.MessageAnimator
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem

class ScaleMessageAnimator : MessageAnimator {
    /**
     * The pivot uses the current width and height, so the view must already be laid out; a 0 by 0
     * view would pivot at its top-left.
     */
    override fun preAnimateAdd(target: View, contentItem: MessageViewItem) {
        // Other alignments, such as CENTER, are left as they are, so a view already at scale 1
        // shows no change when animateAdd runs.
        when (contentItem.alignment) {
            AlignmentType.LEFT -> {
                target.pivotX = 0.0f
                target.pivotY = target.height.toFloat()
                target.scaleX = 0.0f
                target.scaleY = 0.0f
            }
            AlignmentType.RIGHT -> {
                target.pivotX = target.width.toFloat()
                target.pivotY = target.height.toFloat()
                target.scaleX = 0.0f
                target.scaleY = 0.0f
            }
            else -> {}
        }
    }

    override fun animateAdd(
        target: View,
        contentItem: MessageViewItem,
        listener: ViewPropertyAnimatorListener
    ) {
        // OvershootInterpolator with tension 1 briefly passes scale 1 before settling, which gives
        // a pop. The listener receives the animator's start and end callbacks.
        ViewCompat.animate(target)
            .scaleX(1.0f)
            .scaleY(1.0f)
            .setDuration(200L)
            .setListener(listener)
            .setInterpolator(OvershootInterpolator(1.0f))
            .start()
    }

    /**
     * Sets full scale before shrinking, using the same corner pivots as the add path.
     */
    override fun preAnimateRemove(target: View, contentItem: MessageViewItem) {
        when (contentItem.alignment) {
            AlignmentType.LEFT -> {
                target.pivotX = 0.0f
                target.pivotY = target.height.toFloat()
                target.scaleX = 1.0f
                target.scaleY = 1.0f
            }
            AlignmentType.RIGHT -> {
                target.pivotX = target.width.toFloat()
                target.pivotY = target.height.toFloat()
                target.scaleX = 1.0f
                target.scaleY = 1.0f
            }
            AlignmentType.CENTER -> {}
        }
    }

    override fun animateRemove(
        target: View,
        contentItem: MessageViewItem,
        listener: ViewPropertyAnimatorListener
    ) {
        // The end action hides the view once it has shrunk, so it must be made visible again
        // before reuse. No interpolator is set here, so the default applies.
        ViewCompat.animate(target)
            .scaleX(0.0f)
            .scaleY(0.0f)
            .setDuration(200L)
            .withEndAction { target.visibility = View.GONE }
            .setListener(listener)
            .start()
    }

    /**
     * Undoes the GONE visibility and zero scale left by animateRemove; the pivot stays as last
     * set.
     */
    override fun reset(target: View, vararg targets: View) {
        target.visibility = View.VISIBLE
        target.scaleX = 1.0f
        target.scaleY = 1.0f
    }
}
