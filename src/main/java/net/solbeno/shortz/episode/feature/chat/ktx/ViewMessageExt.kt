/*
 * View helpers for chat messages: they detect whether an avatar or tail placement changed, and
 * they place a row or bubble on the requested side. Side handling combines the requested
 * AlignmentType with the is_right_to_left boolean resource. For example, a RIGHT message gets LTR
 * layout direction when that flag is true. Bubble backgrounds choose left- or right-tailed
 * drawables by the same pairing.
 */
package net.solbeno.shortz.episode.feature.chat.ktx

import android.view.View

import androidx.core.content.res.ResourcesCompat

import net.solbeno.models.service.TailPlacement
import net.solbeno.models.service.episode.AlignmentType
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.feature.text.model.Avatar

/**
 * Compares field by field, so only these nine properties count; a difference in any other Avatar
 * property is not reported as a change.
 */
fun hasAvatarChanged(oldAvatar: Avatar, newAvatar: Avatar): Boolean {
    return oldAvatar.uuid != newAvatar.uuid ||
        oldAvatar.name != newAvatar.name ||
        oldAvatar.color != newAvatar.color ||
        oldAvatar.alignment != newAvatar.alignment ||
        oldAvatar.avatarUrl != newAvatar.avatarUrl ||
        oldAvatar.avatarMicrothumb != newAvatar.avatarMicrothumb ||
        oldAvatar.letterPlaceholder != newAvatar.letterPlaceholder ||
        oldAvatar.shouldShowAvatar != newAvatar.shouldShowAvatar ||
        oldAvatar.shouldShowName != newAvatar.shouldShowName
}

/**
 * Works through layoutDirection. With the RTL flag false, RIGHT sets RTL and LEFT sets LTR; with
 * the flag true the mapping is inverted. Any other alignment value leaves the view untouched.
 */
fun setAlignmentToLayout(alignmentType: AlignmentType, view: View) {
    when (alignmentType) {
        AlignmentType.RIGHT -> {
            if (view.resources.getBoolean(R.bool.is_right_to_left)) {
                view.layoutDirection = View.LAYOUT_DIRECTION_LTR
            } else {
                view.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
        }
        AlignmentType.LEFT -> {
            if (view.resources.getBoolean(R.bool.is_right_to_left)) {
                view.layoutDirection = View.LAYOUT_DIRECTION_RTL
            } else {
                view.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
        }
        else -> {}
    }
}

/**
 * Placement defaults to NONE, which gives the neutral bubble on either side. TOP, CENTER and
 * BOTTOM choose the tailed drawable for the side worked out below. For example, LEFT with the RTL
 * flag true and BOTTOM yields chat_bubble_bottom_right.
 */
fun setBubbleAlignmentAndRadius(
    alignmentType: AlignmentType,
    bubble: View,
    placementType: TailPlacement = TailPlacement.NONE
) {
    // This branch covers RIGHT with the flag false or LEFT with it true. The else-if covers the
    // mirrored pairs, and any other alignment leaves the background unchanged.
    if ((alignmentType == AlignmentType.RIGHT && !bubble.isRTL) ||
        (alignmentType == AlignmentType.LEFT && bubble.isRTL)
    ) {
        when (placementType) {
            TailPlacement.NONE -> {
                bubble.background = ResourcesCompat.getDrawable(
                    bubble.resources,
                    R.drawable.chat_bubble_neutral,
                    null
                )
            }
            TailPlacement.TOP -> {
                bubble.background = ResourcesCompat.getDrawable(
                    bubble.resources,
                    R.drawable.chat_bubble_top_right,
                    null
                )
            }
            TailPlacement.CENTER -> {
                bubble.background = ResourcesCompat.getDrawable(
                    bubble.resources,
                    R.drawable.chat_bubble_right,
                    null
                )
            }
            TailPlacement.BOTTOM -> {
                bubble.background = ResourcesCompat.getDrawable(
                    bubble.resources,
                    R.drawable.chat_bubble_bottom_right,
                    null
                )
            }
        }
    } else if ((alignmentType == AlignmentType.LEFT && !bubble.isRTL) ||
        (alignmentType == AlignmentType.RIGHT && bubble.isRTL)
    ) {
        when (placementType) {
            TailPlacement.NONE -> {
                bubble.background = ResourcesCompat.getDrawable(
                    bubble.resources,
                    R.drawable.chat_bubble_neutral,
                    null
                )
            }
            TailPlacement.TOP -> {
                bubble.background = ResourcesCompat.getDrawable(
                    bubble.resources,
                    R.drawable.chat_bubble_top_left,
                    null
                )
            }
            TailPlacement.CENTER -> {
                bubble.background = ResourcesCompat.getDrawable(
                    bubble.resources,
                    R.drawable.chat_bubble_left,
                    null
                )
            }
            TailPlacement.BOTTOM -> {
                bubble.background = ResourcesCompat.getDrawable(
                    bubble.resources,
                    R.drawable.chat_bubble_bottom_left,
                    null
                )
            }
        }
    }
}

/**
 * Reads the boolean resource on every access, so it follows the resource configuration, not the
 * view's current layoutDirection.
 */
private val View.isRTL get() = this.resources.getBoolean(R.bool.is_right_to_left)

/**
 * Plain enum inequality, so going from NONE to NONE counts as unchanged.
 */
fun hasTailChanged(oldTailPlacement: TailPlacement, newTailPlacement: TailPlacement): Boolean {
    return oldTailPlacement != newTailPlacement
}
