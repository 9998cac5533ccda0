/*
 * Builds the multi-type list adapter that shows an episode's message feed by handing
 * GenericMultiTypeListAdapter a set of lambdas. viewTypeFactory turns each MessageViewItem subtype
 * into a viewholder's LAYOUT value, and vhFactory turns that value back into a holder, passing in
 * the shared dependencies. vhBinder calls update with the payload when one arrives and a full bind
 * otherwise. vhRecycler resets a holder's animation before reuse, and vhDetached calls recycle
 * when a holder leaves the window. The single animationStrategy instance goes to every holder
 * except the three episode end holders.
 */
package net.solbeno.shortz.episode.feature.text.ui

import android.view.View
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import net.solbeno.core.api.RxSchedulers
import net.solbeno.media.api.ImageLoader
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.feature.text.message.MessageAnimator
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.shortz.episode.feature.text.viewholder.AuthorNotesMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.BaseMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.CharacterNarrationMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.EmojiMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.FirstEpisodeEndMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.ImageMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.LastEpisodeMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.LongTextMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.MiddleEpisodeEndMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.RegularMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.SceneChangeMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.TypingMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.UnsupportedMessageViewHolder
import net.solbeno.shortz.episode.feature.text.widget.MessageViewItemDiffCallback
import net.solbeno.shortz.ui.model.story.StoryViewItem
import net.solbeno.ui.core.adapter.GenericMultiTypeListAdapter
import net.solbeno.ui.core.listener.OnItemClickListener
import net.solbeno.ui.core.viewholder.BindableViewHolder

/**
 * Factory for the text episode messages adapter.
 *
 * Each [MessageViewItem] type is routed to its dedicated
 * [BaseMessageViewHolder] subtype through the viewholder's `LAYOUT` constant.
 */
fun EpisodeMessagesAdapter(
    imageLoader: ImageLoader,
    viewModel: TextEpisodeViewModel,
    recyclerView: RecyclerView,
    schedulers: RxSchedulers,
    similarStoriesAdapter: PagingDataAdapter<StoryViewItem, BindableViewHolder<StoryViewItem>>,
    animationStrategy: MessageAnimator,
    clickListener: OnItemClickListener<in MessageViewItem>,
    navigateToStory: (String, StoryViewItem, Int) -> Unit,
): GenericMultiTypeListAdapter<MessageViewItem, BindableViewHolder<*>> {
    // The two mappings below must stay in step: viewTypeFactory returns a viewholder's LAYOUT as the
    // view type, and vhFactory turns that same value back into the holder, so a new
    // MessageViewItem type needs an entry in both.
    return GenericMultiTypeListAdapter(
        diffCallback = MessageViewItemDiffCallback(),
        vhFactory = { view, viewType ->
            when (viewType) {
                // RecyclerView creates one holder per view type and reuses it across items of that
                // type. The dependencies passed here therefore stay with the holder for its whole
                // lifetime, while each new item arrives through bind or update.
                RegularMessageViewHolder.LAYOUT -> {
                    // The third argument is passed as false here, as it is for the character
                    // narration, emoji and image holders.
                    RegularMessageViewHolder(view, imageLoader, false, animationStrategy)
                }

                CharacterNarrationMessageViewHolder.LAYOUT -> {
                    CharacterNarrationMessageViewHolder(view, imageLoader, false, animationStrategy)
                }

                TypingMessageViewHolder.LAYOUT -> {
                    // Named arguments leave out the boolean that the regular, narration, emoji and
                    // image holders receive, so this holder relies on its constructor default for
                    // it.
                    TypingMessageViewHolder(
                        containerView = view,
                        imageLoader = imageLoader,
                        animationStrategy = animationStrategy,
                    )
                }

                EmojiMessageViewHolder.LAYOUT -> {
                    EmojiMessageViewHolder(view, imageLoader, false, animationStrategy)
                }

                ImageMessageViewHolder.LAYOUT -> {
                    // Only this holder is given clickListener, so within this adapter item clicks
                    // can reach the listener only from image messages.
                    ImageMessageViewHolder(view, clickListener, imageLoader, false, animationStrategy)
                }

                AuthorNotesMessageViewHolder.LAYOUT -> {
                    // The author notes, long text, scene change and unsupported holders get no
                    // image loader and take only the view and the shared animator.
                    AuthorNotesMessageViewHolder(view, animationStrategy)
                }

                LongTextMessageViewHolder.LAYOUT -> {
                    LongTextMessageViewHolder(view, animationStrategy)
                }

                SceneChangeMessageViewHolder.LAYOUT -> {
                    SceneChangeMessageViewHolder(view, animationStrategy)
                }

                FirstEpisodeEndMessageViewHolder.LAYOUT -> {
                    // Besides the view, the first episode end holder gets the view model and the
                    // list itself. The middle one gets neither, and none of the end holders
                    // receives the animator.
                    FirstEpisodeEndMessageViewHolder(
                        viewModel,
                        recyclerView,
                        view,
                        0
                    )
                }

                MiddleEpisodeEndMessageViewHolder.LAYOUT -> {
                    MiddleEpisodeEndMessageViewHolder(view, 0)
                }

                // The last episode holder is the only one given schedulers and
                // similarStoriesAdapter. Its lambda looks up the module title from recyclerView's
                // resources each time a story is clicked, not when the holder is built.
                LastEpisodeMessageViewHolder.LAYOUT -> {
                    // Clicks on similar stories navigate with the similar stories module title
                    LastEpisodeMessageViewHolder(
                        view,
                        viewModel,
                        recyclerView,
                        schedulers,
                        { story, position ->
                            navigateToStory(
                                recyclerView.resources
                                    .getString(R.string.module_title_similar_stories),
                                story,
                                position
                            )
                        },
                        similarStoriesAdapter
                    )
                }

                // Any view type not listed here throws, so a LAYOUT returned by viewTypeFactory without
                // a matching branch fails when the holder is created, not when it is bound.
                UnsupportedMessageViewHolder.LAYOUT -> {
                    // Unsupported items have their own holder, so they fill a row instead of
                    // reaching the throwing else branch below.
                    UnsupportedMessageViewHolder(view, animationStrategy)
                }

                else -> throw Exception("Unsupported Layout")
            }
        },
        vhBinder = { viewHolder, item, _, payload ->
            @Suppress("UNCHECKED_CAST")
            if (payload != null) {
                (viewHolder as BindableViewHolder<MessageViewItem>).update(item, payload)
            } else {
                (viewHolder as BindableViewHolder<MessageViewItem>).bind(item)
            }
        },
        viewTypeFactory = { item ->
            when (item) {
                is MessageViewItem.RegularMessage -> {
                    // This when has no else branch, yet its value is used as the view type. The
                    // compiler therefore requires it to cover every MessageViewItem subtype, so a
                    // new subtype fails to compile until it is mapped here; the matching vhFactory
                    // branch is only checked at runtime.
                    RegularMessageViewHolder.LAYOUT
                }

                is MessageViewItem.CharacterNarration -> {
                    CharacterNarrationMessageViewHolder.LAYOUT
                }

                is MessageViewItem.Emoji -> {
                    EmojiMessageViewHolder.LAYOUT
                }

                is MessageViewItem.AuthorNotes -> {
                    AuthorNotesMessageViewHolder.LAYOUT
                }

                is MessageViewItem.LongText -> {
                    LongTextMessageViewHolder.LAYOUT
                }

                is MessageViewItem.Image -> {
                    ImageMessageViewHolder.LAYOUT
                }

                is MessageViewItem.Typing -> {
                    TypingMessageViewHolder.LAYOUT
                }

                is MessageViewItem.SceneChange -> {
                    SceneChangeMessageViewHolder.LAYOUT
                }

                is MessageViewItem.EpisodeEnd.First -> {
                    // Each EpisodeEnd variant is matched as a separate subtype with its own
                    // holder, so a further EpisodeEnd subtype would need both a branch here and
                    // one in vhFactory.
                    FirstEpisodeEndMessageViewHolder.LAYOUT
                }

                is MessageViewItem.EpisodeEnd.Middle -> {
                    MiddleEpisodeEndMessageViewHolder.LAYOUT
                }

                is MessageViewItem.EpisodeEnd.Last -> {
                    LastEpisodeMessageViewHolder.LAYOUT
                }

                is MessageViewItem.Unsupported -> {
                    // Unknown content still resolves to a real layout, so an Unsupported item
                    // never makes vhFactory throw.
                    UnsupportedMessageViewHolder.LAYOUT
                }
            }
        },
        vhRecycler = { holder ->
            (holder as BaseMessageViewHolder<*>).resetAnimation()
        },
        vhAttached = { },
        vhDetached = { holder -> holder.recycle() },
    )
}
