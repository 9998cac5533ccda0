package net.solbeno.shortz.episode.feature.text.widget.animator

import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator that runs no animation for newly added or removed items.
 * All other animations are left to [BaseItemAnimator].
 */
class EpisodeItemAnimator : BaseItemAnimator() {
    /**
     * Add and remove are no-ops, so rows appear and vanish instantly and only moves and changes
     * animate.
     */
    override fun animateAddImpl(holder: RecyclerView.ViewHolder) = Unit
    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) = Unit
}
