/*
 * Binds one module row: a title, a browse button and a horizontal list of stories. bind clears the
 * previous click subscription, stores the item in contentItem, then fills the title, the browse
 * action and the list in that order. Each click callback reads contentItem when it fires, so it
 * reports the module bound most recently. LayoutState saves and restores the inner list's scroll
 * position through its current layout manager.
 */
package net.solbeno.shortz.ui.viewholder.module

import android.os.Parcelable
import android.view.View
import androidx.core.view.ViewCompat
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.media.api.ImageLoader
import net.solbeno.shortz.ui.model.R
import net.solbeno.shortz.ui.model.databinding.ItemModuleItemListBinding
import net.solbeno.shortz.ui.model.module.ModuleStoryListViewItem
import net.solbeno.shortz.ui.model.story.StoryViewItem
import net.solbeno.shortz.ui.viewholder.story.StoryViewHolder
import net.solbeno.ui.core.adapter.GenericListAdapter
import net.solbeno.ui.core.callback.StableIdDiffCallback
import net.solbeno.ui.core.itemDecoration.OffsetItemDecoration
import net.solbeno.ui.core.manager.HorizontalListModuleLayoutManager
import net.solbeno.ui.core.state.LayoutState
import net.solbeno.ui.core.viewholder.BindableViewHolder
import net.solbeno.ui.ktx.onItemClick
import net.solbeno.ui.ktx.visible

class ModuleStoryListViewHolder(
    view: View,
    private val schedulers: RxSchedulers,
    private val imageLoader: ImageLoader,
    internal val storyClickListener: OnModuleItemClickListener<StoryViewItem>,
    private val browseClickListener: (ModuleStoryListViewItem) -> Unit,
) : BindableViewHolder<ModuleStoryListViewItem>(view),
    IsModule,
    LayoutState {

    /**
     * Holds the inner list's click subscription; bind clears it so a recycled holder never keeps
     * listening for the module it showed before.
     */
    private val disposable = CompositeDisposable()
    private val binding = ItemModuleItemListBinding.bind(view)

    /**
     * Read by id and by every click callback; reading id before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentItem: ModuleStoryListViewItem

    /**
     * Runs once per holder, so the decoration is added only once; adding it in bind would stack
     * offsets on each rebind.
     */
    init {
        val itemDecoration =
            itemView.context.resources.getDimensionPixelSize(R.dimen.module_item_decoration)
        binding.recyclerView.addItemDecoration(
            OffsetItemDecoration(
                itemDecoration,
                0,
                itemDecoration,
                0
            )
        )
        ViewCompat.setNestedScrollingEnabled(
            binding.recyclerView,
            false
        )
    }

    override val id: String
        get() = contentItem.id

    /**
     * Returns null when no layout manager is set yet, which is the case before the first bind.
     */
    override fun onSaveLayoutState(): Parcelable? {
        return binding.recyclerView.layoutManager?.onSaveInstanceState()
    }

    /**
     * bind installs a new layout manager, so a state restored before bind is lost; call this after
     * bind.
     */
    override fun onRestoreLayoutState(state: Parcelable?) {
        binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
    }

    override fun bind(item: ModuleStoryListViewItem) {
        disposable.clear()
        contentItem = item
        bindTitle()
        bindBrowseAction()
        bindRecyclerView()
    }

    private fun bindTitle() {
        binding.title.text = contentItem.title
    }

    private fun bindBrowseAction() {
        // Shown only for modules with at least four stories: with 3 items it is hidden, with 4 it
        // is visible.
        binding.browse.visible(contentItem.items.size >= 4)
        binding.browse.setOnClickListener {
            browseClickListener(contentItem)
        }
    }

    /**
     * A new adapter and layout manager are created on every bind, so each list starts empty and
     * diffs against nothing.
     */
    private fun bindRecyclerView() {
        val adapter = GenericListAdapter(
            diffCallback = StableIdDiffCallback<StoryViewItem>(),
            layoutRes = StoryViewHolder.LAYOUT,
            vhFactory = { view ->
                StoryViewHolder(
                    view,
                    imageLoader,
                ) { storyItem, position ->
                    storyClickListener.onClick(contentItem, storyItem, position)
                }
            },
            vhBinder = { holder, storyItem, _, _ ->
                holder.bind(storyItem)
            },
        )

        binding.recyclerView.layoutManager = HorizontalListModuleLayoutManager(itemView.context).apply {
            visibleViewHolderCount = 3.36f
        }
        binding.recyclerView.adapter = adapter
        // Clicks on non-story children are filtered out; the click reaches the listener on the
        // main thread.
        binding.recyclerView.onItemClick()
            .map { rv -> binding.recyclerView.getChildViewHolder(rv) }
            .filter { it is StoryViewHolder }
            .cast(StoryViewHolder::class.java)
            .observeOn(schedulers.main())
            .subscribe { vh ->
                storyClickListener.onClick(contentItem, vh.contentItem, vh.adapterPosition)
            }
            .addTo(disposable)

        // Submitted last, after the adapter and layout manager are attached to the list.
        adapter.submitList(contentItem.items)
    }

    companion object {
        val LAYOUT = R.layout.item_module_item_list
    }
}
