/*
 * Adapts a flat list of episode items to a RecyclerView that shows only the header while collapsed
 * and every item while expanded. View types are layout resource ids, and onCreateViewHolder maps
 * them back to holder classes. notifyExpanded and notifyCollapsed flip the flag and report that
 * everything after the header was inserted or removed. Changing isToggleUp rebinds only the
 * header's toggle through a payload instead of doing a full bind.
 */
package net.solbeno.story.episodes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import net.solbeno.media.api.ImageLoader
import net.solbeno.story.episodes.model.EpisodeListItem
import net.solbeno.story.episodes.viewholder.EpisodeViewHolder
import net.solbeno.story.episodes.viewholder.EpisodesHeaderViewHolder
import net.solbeno.story.episodes.viewholder.SeasonViewHolder
import net.solbeno.ui.core.viewholder.BindableViewHolder

class EpisodesAdapter(
    private val episodes: List<EpisodeListItem>,
    private val imageLoader: ImageLoader,
    private val headerClickListener: () -> Unit,
    private val episodeClickListener: (item: EpisodeListItem.EpisodeItem) -> Unit
) : RecyclerView.Adapter<BindableViewHolder<EpisodeListItem>>() {

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can inflate viewType directly.
     */
    @LayoutRes
    override fun getItemViewType(position: Int) = when (episodes[position]) {
        is EpisodeListItem.Header -> EpisodesHeaderViewHolder.LAYOUT
        is EpisodeListItem.EpisodeItem -> EpisodeViewHolder.LAYOUT
        is EpisodeListItem.SeasonItem -> SeasonViewHolder.LAYOUT
    }

    /**
     * Drives getItemCount and is changed only by notifyExpanded and notifyCollapsed.
     */
    private var expanded = false
    /**
     * Created from the first parent's context and then reused for every later inflation.
     */
    private var layoutInflater: LayoutInflater? = null

    /**
     * Starts as false, copied from expanded at construction. Later changes to expanded do not
     * update it.
     */
    var isToggleUp: Boolean = expanded
        set(value) {
            if (value != field) {
                field = value
                // Position 0 is the header, and the payload lets onBindViewHolder skip the full
                // bind.
                notifyItemChanged(0, PAYLOAD_UPDATE_TOGGLE)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<EpisodeListItem> {
        val inflater = layoutInflater ?: LayoutInflater.from(parent.context).also { layoutInflater = it }
        val view = inflater.inflate(viewType, parent, false)
        @Suppress("UNCHECKED_CAST") // Types as we know them
        return when (viewType) {
            EpisodesHeaderViewHolder.LAYOUT -> EpisodesHeaderViewHolder(view, imageLoader, headerClickListener)
            EpisodeViewHolder.LAYOUT -> EpisodeViewHolder(view, imageLoader, episodeClickListener)
            SeasonViewHolder.LAYOUT -> SeasonViewHolder(view)
            else -> throw NotImplementedError("Unknown ViewHolder type")
        } as BindableViewHolder<EpisodeListItem>
    }

    override fun onBindViewHolder(holder: BindableViewHolder<EpisodeListItem>, position: Int) {
        holder.bind(episodes[position])
        // bindToggle ignores every holder that is not the header.
        bindToggle(holder)
    }

    override fun onBindViewHolder(
        holder: BindableViewHolder<EpisodeListItem>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only a lone toggle payload, compared by identity, takes the partial path. Several merged
        // payloads or any other payload fall back to a full bind.
        if (payloads.size == 1 && payloads[0] === PAYLOAD_UPDATE_TOGGLE) {
            bindToggle(holder)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Collapsed shows just the header, so a list of 12 items reports 1.
     */
    override fun getItemCount(): Int = if (expanded) episodes.size else 1

    fun notifyExpanded() {
        // The flag is set before notifying so that getItemCount already matches. With 12 items,
        // this inserts positions 1 to 11.
        expanded = true
        // Notify that all items after the header are new
        notifyItemRangeInserted(1, episodes.size - 1)
    }

    fun notifyCollapsed() {
        // The reported count drops to 1 before the removal notice, which matches the 11 items
        // removed from a list of 12.
        expanded = false
        // Notify that all items after the header are removed
        notifyItemRangeRemoved(1, episodes.size - 1)
    }

    private fun bindToggle(holder: BindableViewHolder<EpisodeListItem>) {
        (holder as? EpisodesHeaderViewHolder)?.bindToggle(isToggleUp)
    }

    companion object {
        /**
         * Sentinel that is compared only by reference.
         */
        private val PAYLOAD_UPDATE_TOGGLE = Any()
    }
}
