/*
 * Binds a continue-reading module, shown as a title above a horizontal list of stories nested in
 * the outer list. The constructor adds offsets to the inner list once. Each bind clears earlier
 * click subscriptions, builds a new adapter and layout manager, wires clicks, and then submits the
 * module's stories. Clicks from the inner list's onItemClick stream, which is given the info view
 * id, go to storyClickListener. Each StoryViewHolder's own callback goes to
 * storyInfoClickListener. Both listeners receive the module item, the story and its position.
 */
package net.solbeno.shortz.ui.viewholder.module

import android.view.View
import androidx.core.view.ViewCompat
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.media.api.ImageLoader
import net.solbeno.shortz.ui.model.R
import net.solbeno.shortz.ui.model.databinding.ItemModuleContinueReadingBinding
import net.solbeno.shortz.ui.model.module.ModuleContinueReadingViewItem
import net.solbeno.shortz.ui.model.story.StoryViewItem
import net.solbeno.shortz.ui.viewholder.story.StoryViewHolder
import net.solbeno.ui.core.adapter.GenericListAdapter
import net.solbeno.ui.core.callback.StableIdDiffCallback
import net.solbeno.ui.core.itemDecoration.OffsetItemDecoration
import net.solbeno.ui.core.manager.HorizontalListModuleLayoutManager
import net.solbeno.ui.core.viewholder.BindableViewHolder
import net.solbeno.ui.ktx.onItemClick
import net.solbeno.ui.ktx.visible

class ModuleContinueReadingViewHolder(
    val view: View,
    val schedulers: RxSchedulers,
    val imageLoader: ImageLoader,
    private val storyClickListener: OnModuleItemClickListener<StoryViewItem>,
    private val storyInfoClickListener: OnModuleItemClickListener<StoryViewItem>
) : BindableViewHolder<ModuleContinueReadingViewItem>(view), IsModule {

    /**
     * Set on each bind; the click lambdas read it only when they fire, so they always report the
     * most recently bound module.
     */
    lateinit var contentItem: ModuleContinueReadingViewItem
    /**
     * Holds the click subscription of the current bind and is cleared at the start of the next
     * one, so clicks do not reach earlier streams.
     */
    private var disposable = CompositeDisposable()
    private val binding = ItemModuleContinueReadingBinding.bind(view)

    init {
        // Added in init rather than in bind, because adding a decoration on every bind would stack
        // the offsets.
        val offsetSmall = itemView.context.resources
            .getDimensionPixelSize(R.dimen.module_item_decoration)
        val itemDecoration = OffsetItemDecoration(
            offsetSmall,
            0,
            offsetSmall,
            0
        )
        binding.recyclerView.addItemDecoration(itemDecoration)
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)
    }

    override fun bind(item: ModuleContinueReadingViewItem) {
        disposable.clear()
        contentItem = item
        binding.title.text = item.title
        // An empty story list hides both the title and the list.
        binding.title.visible(item.items.isNotEmpty())
        binding.recyclerView.visible(item.items.isNotEmpty())
        val adapter = GenericListAdapter<StoryViewItem, StoryViewHolder>(
            diffCallback = StableIdDiffCallback(),
            layoutRes = StoryViewHolder.LAYOUT,
            vhFactory = { view ->
                StoryViewHolder(view, imageLoader) { storyItem, position ->
                    storyInfoClickListener.onClick(contentItem, storyItem, position)
                }
            },
            vhBinder = { viewHolder, storyViewItem, position, payload ->
                viewHolder.bind(storyViewItem)
            }
        )

        // This fractional value is passed to the layout manager as visibleViewHolderCount.
        val visibleViews = 2.15f
        val layoutManager = HorizontalListModuleLayoutManager(
            itemView.context
        ).apply {
            visibleViewHolderCount = visibleViews
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Each clicked view is mapped to its holder, and only StoryViewHolder instances are kept.
        // adapterPosition can be -1 if the item is no longer laid out.
        binding.recyclerView.onItemClick(listOf(R.id.info))
            .map { binding.recyclerView.getChildViewHolder(it) }
            .filter { it is StoryViewHolder }
            .cast(StoryViewHolder::class.java)
            .observeOn(schedulers.main())
            .subscribe { viewHolder ->
                storyClickListener.onClick(contentItem, viewHolder.contentItem, viewHolder.adapterPosition)
            }
            .addTo(disposable)

        // The list is submitted last, after the layout manager and the adapter are attached.
        adapter.submitList(contentItem.items)
    }

    companion object {
        val LAYOUT = R.layout.item_module_continue_reading
    }
}
