/*
 * Scrolls a RecyclerView either instantly to a point near a target position or smoothly past its
 * last visible child. Both actions are posted to the view's message queue instead of running right
 * away.
 */
package net.solbeno.shortz.episode.feature.text.ktx

import androidx.recyclerview.widget.RecyclerView

// Jumps to a position one screen's worth of children before the desired one
internal fun RecyclerView.immediateScrollCloseToPosition(desiredPosition: Int) = post {
    val scrollMin = positionForScroll(this, desiredPosition)
    if (scrollMin != -1) {
        scrollToPosition(scrollMin)
    }
}

private fun positionForScroll(
    scroll: RecyclerView,
    proposedPosition: Int,
): Int {
    val itemCount = scroll.adapter?.itemCount ?: 0
    val desiredPosition = proposedPosition - scroll.childCount
    // Example: proposed position 30 with 10 attached children gives 20. A result of 0 or below, or
    // one at or past the item count, gives -1, and no scroll happens.
    return if (desiredPosition > 0 && desiredPosition < itemCount) {
        desiredPosition
    } else {
        -1
    }
}

internal fun RecyclerView.smoothScrollToBottom(includePadding: Boolean) = post {
    // Scrolls by the last child's bottom edge over 4000 ms with the default interpolator. With no
    // children, nothing happens.
    getChildAt(childCount - 1)?.bottom?.let { bottom ->
        val add = if (includePadding) paddingBottom else 0
        smoothScrollBy(
            0,
            bottom + add,
            null,
            4000
        )
    }
}
