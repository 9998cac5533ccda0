/*
 * Binds one story search result row: it loads the thumbnail with a tiny thumb shown first, fills
 * the title, authors and description text, then builds a horizontal tag list whose clicks are
 * passed to onTagClick. Each bind first clears the subscriptions held in the CompositeDisposable
 * and then makes new ones, so a recycled holder does not keep listening for the tags of an earlier
 * item. contentItem is assigned before bindTags runs because the tag list is read from it.
 */
package net.solbeno.shortz.search.ui.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.solbeno.core.ktx.addTo
import net.solbeno.media.api.ImageLoader
import net.solbeno.shortz.search.R
import net.solbeno.shortz.search.databinding.ItemStorySearchBinding
import net.solbeno.shortz.search.ui.model.StorySearchViewItem
import net.solbeno.shortz.ui.viewholder.tag.TagViewHolder
import net.solbeno.ui.core.adapter.GenericListAdapter
import net.solbeno.ui.core.viewholder.BindableViewHolder
import net.solbeno.ui.ktx.onItemClick

class StorySearchViewHolder(
    private val view: View,
    private val imageLoader: ImageLoader,
    private val onTagClick: (String) -> Unit
) : BindableViewHolder<StorySearchViewItem>(view) {

    companion object {
        val LAYOUT = R.layout.item_story_search
    }

    private val binding = ItemStorySearchBinding.bind(view)
    lateinit var contentItem: StorySearchViewItem
    /**
     * Holds the tag-click subscription made by the latest bind and is cleared at the start of the
     * next one.
     */
    private var disposable = CompositeDisposable()

    override fun bind(item: StorySearchViewItem) {
        // Without this clear, a reused holder would keep earlier subscriptions alive beside the
        // new one, and one tap could reach onTagClick more than once.
        disposable.clear()
        // Must be set before bindTags, which submits contentItem.tags.
        contentItem = item
        imageLoader.load(item.imageUrl)
            .placeholderScaleType(ImageView.ScaleType.CENTER)
            .imageScaleType(ImageView.ScaleType.CENTER_CROP)
            .tinyThumb(item.imageMicrothumb)
            .into(binding.thumb)
        binding.title.text = item.title
        binding.authors.text = item.authors
        binding.description.text = item.description

        bindTags()
    }

    private fun bindTags() {
        // A fresh adapter and layout manager are set on every bind. Tags compare by plain string
        // equality, so two equal strings count as the same item.
        val adapter = GenericListAdapter(
            diffCallback = object : DiffUtil.ItemCallback<String>() {
                override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                    return oldItem == newItem
                }
            },
            layoutRes = TagViewHolder.LAYOUT,
            vhFactory = { view ->
                TagViewHolder(view)
            },
            vhBinder = { vh, item, _, _ ->
                vh.bind(item)
            }
        )
        binding.tagsRecyclerView.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        binding.tagsRecyclerView.adapter = adapter
        adapter.submitList(contentItem.tags)
        // Each clicked child view is mapped to its view holder, and only TagViewHolder instances
        // go on. That holder's contentItem, the tag string, is then passed to onTagClick.
        binding.tagsRecyclerView.onItemClick()
            .map { (binding.tagsRecyclerView.getChildViewHolder(it)) }
            .filter { it is TagViewHolder }
            .cast(TagViewHolder::class.java)
            .subscribe { tagViewHolder ->
                onTagClick(tagViewHolder.contentItem)
            }
            .addTo(disposable)
    }
}
