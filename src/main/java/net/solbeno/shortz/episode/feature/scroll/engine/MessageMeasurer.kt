/*
 * Estimates how tall a message will be in the list without laying it out there. Each message type
 * is bound into a detached view inflated from its view holder's layout, using that holder's static
 * bindUi, and then measured. Views are cached per layout and rebound on each call. Most types
 * return the wrapped height of the root or of one text view, while regular messages use a
 * hand-built line estimate based on the list width.
 */
package net.solbeno.shortz.episode.feature.scroll.engine

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.shortz.episode.feature.text.viewholder.AuthorNotesMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.CharacterNarrationMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.EmojiMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.ImageMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.LongTextMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.MiddleEpisodeEndMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.RegularMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.SceneChangeMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.TypingMessageViewHolder
import net.solbeno.shortz.episode.feature.text.viewholder.UnsupportedMessageViewHolder
import net.solbeno.ui.ktx.wrapContentHeight

/**
 * Utility class responsible for measuring messages.
 */
class MessageMeasurer(
    recyclerView: RecyclerView
) {
    private val resources = recyclerView.resources
    private val layoutInflater = LayoutInflater.from(recyclerView.context)
    /**
     * Holds one detached view per layout resource, reused for every message of that type, so each
     * measure overwrites what the previous call bound.
     */
    private val viewsCache = HashMap<Int, View>()
    /**
     * Kept so the width is read on each call rather than at construction, when it may still be 0.
     */
    private val recyclerView = recyclerView

    /**
     * How height message will be. It's just for estimation, not precise number.
     */
    fun measure(message: MessageViewItem): Int {
        return when (message) {
            is MessageViewItem.RegularMessage -> {
                val inflatedView = getView(RegularMessageViewHolder.LAYOUT)
                RegularMessageViewHolder.bindUi(inflatedView, message)
                // UNSPECIFIED specs let the text run unwrapped, so its measured width is the full
                // text width and its height is typically one line tall.
                inflatedView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

                val authorView = inflatedView.findViewById<TextView>(RegularMessageViewHolder.VIEW_ID_CHARACTER_NAME)
                val messageTextView = inflatedView.findViewById<TextView>(RegularMessageViewHolder.VIEW_ID_MESSAGE_TEXT)
                val messageTextViewMeasuredWidth = messageTextView.measuredWidth
                // This is the assumed width of one wrapped line: two fifths of the list width, or
                // 0 before the list is laid out.
                val floatingCellMessageWidth = recyclerView.width*2/5
                // The margins come from dimens because measuredHeight excludes them.
                var authorHeight = authorView.measuredHeight +
                        resources.getDimensionPixelSize(R.dimen.message_character_name_margin_top)+
                        resources.getDimensionPixelSize(R.dimen.message_character_name_margin_bottom)
                val messageTextHeight = messageTextView.measuredHeight
                // add some space since measure is not accurate
                val messageTextWidthLines = if (floatingCellMessageWidth == 0) 1 else 1+messageTextViewMeasuredWidth/floatingCellMessageWidth
                // The height is the line height times the line count, plus margin_xsmall twice.
                val messageHeight = messageTextHeight*messageTextWidthLines +
                        +resources.getDimensionPixelSize(R.dimen.margin_xsmall) +
                        resources.getDimensionPixelSize(R.dimen.margin_xsmall)
                authorHeight + messageHeight
            }
            is MessageViewItem.CharacterNarration -> {
                val inflatedView = getView(CharacterNarrationMessageViewHolder.LAYOUT)
                CharacterNarrationMessageViewHolder.bindUi(inflatedView, message)
                inflatedView.wrapContentHeight()
            }
            is MessageViewItem.Emoji -> {
                val narrationView = getView(EmojiMessageViewHolder.LAYOUT)
                EmojiMessageViewHolder.bindUi(narrationView, message)
                narrationView.wrapContentHeight()
            }
            is MessageViewItem.AuthorNotes -> {
                val narrationView = getView(AuthorNotesMessageViewHolder.LAYOUT)
                AuthorNotesMessageViewHolder.bindUi(narrationView, message)
                // Here, as for SceneChange and Unsupported, only the inner text view is measured,
                // so the estimate is that view's height, not the whole item's.
                narrationView.findViewById<View>(AuthorNotesMessageViewHolder.VIEW_ID_TEXT).wrapContentHeight()
            }
            is MessageViewItem.LongText -> {
                val narrationView = getView(LongTextMessageViewHolder.LAYOUT)
                LongTextMessageViewHolder.bindUi(narrationView, message)
                narrationView.wrapContentHeight()
            }
            is MessageViewItem.Image -> {
                val narrationView = getView(ImageMessageViewHolder.LAYOUT)
                ImageMessageViewHolder.bindUi(narrationView, message)
                narrationView.wrapContentHeight()
            }
            is MessageViewItem.Typing -> {
                val narrationView = getView(TypingMessageViewHolder.LAYOUT)
                TypingMessageViewHolder.bindUi(narrationView, message)
                narrationView.wrapContentHeight()
            }
            is MessageViewItem.SceneChange -> {
                val narrationView = getView(SceneChangeMessageViewHolder.LAYOUT)
                SceneChangeMessageViewHolder.bindUi(narrationView, message)
                narrationView.findViewById<View>(SceneChangeMessageViewHolder.VIEW_ID_TEXT).wrapContentHeight()
            }
            is MessageViewItem.EpisodeEnd.First,
            is MessageViewItem.EpisodeEnd.Last -> {
                // First and last episode ends count as zero height and inflate nothing.
                0
            }
            is MessageViewItem.EpisodeEnd.Middle -> {
                val narrationView = getView(MiddleEpisodeEndMessageViewHolder.LAYOUT)
                // bindUi takes no view, so the layout is measured as inflated.
                MiddleEpisodeEndMessageViewHolder.bindUi()
                narrationView.wrapContentHeight()
            }
            is MessageViewItem.Unsupported -> {
                val narrationView = getView(UnsupportedMessageViewHolder.LAYOUT)
                UnsupportedMessageViewHolder.bindUi(narrationView, message)
                narrationView.findViewById<View>(UnsupportedMessageViewHolder.VIEW_ID_TEXT).wrapContentHeight()
            }
        }
    }

    private fun getView(@LayoutRes viewType: Int): View {
        var view = viewsCache[viewType]
        if(view==null){
            // The view is inflated without a parent, so the XML root's layout params are dropped
            // and the view never joins a hierarchy.
            view = layoutInflater.inflate(viewType, null, false)
            viewsCache[viewType] = view
        }
        return view
    }
}
