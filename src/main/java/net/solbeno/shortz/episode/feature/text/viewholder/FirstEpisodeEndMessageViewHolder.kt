/*
 * Shows the end-of-first-episode message, whose ranking section is driven by a
 * RankingUiController. The controller is built once per holder, with a contract backed by the
 * RecyclerView and the view model. bind calls the controller's bind, and recycle calls its clear.
 * The companion fills a bare view through a controller that has an empty contract.
 */
package net.solbeno.shortz.episode.feature.text.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.MessageEpisodeEndFirstViewHolderBinding
import net.solbeno.shortz.episode.feature.text.message.EmptyRankingUiContract
import net.solbeno.shortz.episode.feature.text.message.ViewModelBasedRankingUiContract
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.shortz.episode.feature.text.ranking.RankingUiController
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeViewModel

class FirstEpisodeEndMessageViewHolder(
    viewModel: TextEpisodeViewModel,
    recyclerView: RecyclerView,
    itemView: View,
    bottomPadding: Int
) : BaseMessageViewHolder<MessageViewItem.EpisodeEnd.First>(itemView) {

    private val binding = MessageEpisodeEndFirstViewHolderBinding.bind(itemView)

    override lateinit var contentItem: MessageViewItem.EpisodeEnd.First

    private val uiController = RankingUiController(
        itemView = itemView,
        rankingView = binding.ranking,
        contract = ViewModelBasedRankingUiContract(recyclerView, viewModel)
    )

    /**
     * Runs once per holder, so the bottom padding survives rebinding; the other sides keep their
     * layout values.
     */
    init {
        itemView.setPadding(
            itemView.paddingLeft,
            itemView.paddingTop,
            itemView.paddingRight,
            bottomPadding
        )
    }

    override fun bind(item: MessageViewItem.EpisodeEnd.First) {
        contentItem = item
        itemView.visibility = View.VISIBLE
        uiController.bind()
    }

    /**
     * Clears the controller when the holder is recycled; bind calls its bind again when the holder
     * is reused.
     */
    override fun recycle() {
        uiController.clear()
    }

    companion object {
        val LAYOUT = R.layout.message_episode_end_first_view_holder

        /**
         * Uses EmptyRankingUiContract, so no view model or RecyclerView is needed. The view must
         * contain R.id.ranking.
         */
        fun bindUi(view: View) {
            RankingUiController(view, view.findViewById(R.id.ranking), EmptyRankingUiContract()).bind()
        }
    }
}
