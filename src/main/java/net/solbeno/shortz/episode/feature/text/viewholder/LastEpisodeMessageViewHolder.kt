/*
 * Renders the final episode-end message: a ranking section backed by the episode view model, and a
 * horizontal row of similar stories fed by a paging adapter passed in from outside. Each bind
 * attaches that adapter to the inner list and subscribes to item clicks. It also registers a
 * load-state listener that shows the row only on success, then binds the ranking controller. The
 * click subscription lives in a composite disposable and the listener is kept in a field, so bind
 * and recycle can tear down what an earlier bind set up.
 */
package net.solbeno.shortz.episode.feature.text.viewholder

import android.view.View

import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxjava3.disposables.CompositeDisposable

import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.paging.DataSourceState
import net.solbeno.paging.adapter.addDataSourceStateListener
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.databinding.MessageEpisodeEndLastViewHolderBinding
import net.solbeno.shortz.episode.feature.text.message.EmptyRankingUiContract
import net.solbeno.shortz.episode.feature.text.message.ViewModelBasedRankingUiContract
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.shortz.episode.feature.text.ranking.RankingUiController
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeViewModel
import net.solbeno.shortz.ranking.ui.RankingView
import net.solbeno.shortz.ui.model.story.StoryViewItem
import net.solbeno.shortz.ui.viewholder.story.StoryViewHolder
import net.solbeno.ui.core.itemDecoration.OffsetItemDecoration
import net.solbeno.ui.core.manager.HorizontalListModuleLayoutManager
import net.solbeno.ui.core.viewholder.BindableViewHolder
import net.solbeno.ui.ktx.onItemClick
import net.solbeno.ui.ktx.visible
import net.solbeno.ui.core.R as CoreR

class LastEpisodeMessageViewHolder(
    val containerView: View,
    viewModel: TextEpisodeViewModel,
    containingRecycler: RecyclerView,
    private val schedulers: RxSchedulers,
    private val similarStoryClickListener: (StoryViewItem, Int) -> Unit,
    private val similarStoriesAdapter: PagingDataAdapter<StoryViewItem, BindableViewHolder<StoryViewItem>>
) : BaseMessageViewHolder<MessageViewItem.EpisodeEnd>(containerView) {

    companion object {
        /**
         * Passed as visibleViewHolderCount to the horizontal layout manager that each bind
         * creates.
         */
        const val SIMILAR_STORIES_VISIBLE_COUNT = 3.4f
        val LAYOUT = R.layout.message_episode_end_last_view_holder

        /**
         * Binds the ranking of a standalone view without a view model.
         */
        fun bindUi(view: View) {
            val rankingView: RankingView = view.findViewById(R.id.ranking)
            RankingUiController(view, rankingView, EmptyRankingUiContract()).bind()
        }

    }

    override lateinit var contentItem: MessageViewItem.EpisodeEnd

    /**
     * Listener returned by addDataSourceStateListener, kept so it can be handed back to
     * removeLoadStateListener; null while none is registered.
     */
    private var similarStoriesAdapterListener: ((CombinedLoadStates) -> Unit)? = null

    private val binding = MessageEpisodeEndLastViewHolderBinding.bind(containerView)

    private val disposable = CompositeDisposable()

    /**
     * Created once per holder; bind and recycle call its bind and clear, so the ranking follows
     * the holder's lifecycle.
     */
    private val rankingController = RankingUiController(
        itemView = itemView,
        rankingView = binding.ranking,
        contract = ViewModelBasedRankingUiContract(
            recyclerView = containingRecycler,
            viewModel = viewModel
        )
    )

    override fun bind(item: MessageViewItem.EpisodeEnd) {
        contentItem = item
        itemView.visibility = View.VISIBLE
        // Drops the previous bind's click subscription before initSimilarStories subscribes again;
        // without it a rebound holder would call the click listener once for every past bind.
        disposable.clear()
        initSimilarStories()
        rankingController.bind()
    }

    /**
     * Undoes bind: detaches the load-state listener from the adapter, clears the ranking and
     * disposes the click stream.
     */
    override fun recycle() {
        removeSimilarStoriesAdapterListener()
        rankingController.clear()
        disposable.clear()
    }

    private fun initSimilarStories() {
        val layoutManager =
            HorizontalListModuleLayoutManager(containerView.context).apply {
                visibleViewHolderCount = SIMILAR_STORIES_VISIBLE_COUNT
            }
        binding.similarStoriesRecyclerView.adapter = similarStoriesAdapter
        binding.similarStoriesRecyclerView.layoutManager = layoutManager

        val spaceSize = containerView.context.resources
            .getDimensionPixelSize(CoreR.dimen.module_item_decoration)
        // Adds the offset decoration only once; later binds of the same holder reuse it.
        if (binding.similarStoriesRecyclerView.itemDecorationCount == 0) {
            binding.similarStoriesRecyclerView.addItemDecoration(
                OffsetItemDecoration(
                    spaceSize, 0, spaceSize, 0
                )
            )
        }

        // Maps each clicked child to its holder and ignores holders that are not StoryViewHolder.
        // It delivers the item and adapter position on the main scheduler, and the subscription
        // joins disposable so that clear ends it.
        binding.similarStoriesRecyclerView.onItemClick()
            .map(binding.similarStoriesRecyclerView::getChildViewHolder)
            .filter { it is StoryViewHolder }
            .cast(StoryViewHolder::class.java)
            .observeOn(schedulers.main())
            .subscribe { viewHolder ->
                similarStoryClickListener(viewHolder.contentItem, viewHolder.adapterPosition)
            }
            .addTo(disposable)

        // Removing before adding keeps at most one listener from this holder on the adapter, even
        // when bind runs twice without recycle.
        removeSimilarStoriesAdapterListener()
        addSimilarStoriesAdapterListener()
    }

    private fun addSimilarStoriesAdapterListener() {
        similarStoriesAdapterListener = similarStoriesAdapter.addDataSourceStateListener {
            // Title and list are shown only for a Success state and hidden for any other state.
            binding.similarStoriesTitle.visible(it is DataSourceState.Success)
            binding.similarStoriesRecyclerView.visible(it is DataSourceState.Success)
        }
    }

    private fun removeSimilarStoriesAdapterListener() {
        similarStoriesAdapterListener?.let {
            similarStoriesAdapter.removeLoadStateListener(it)
            similarStoriesAdapterListener = null
        }
    }
}
