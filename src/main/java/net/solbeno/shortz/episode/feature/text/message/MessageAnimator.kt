/*
 * Declares how a message view is animated into and out of the list: each call gets the view and
 * its MessageViewItem, and the add and remove animations also take a listener.
 */
package net.solbeno.shortz.episode.feature.text.message

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem

interface MessageAnimator {
    fun animateAdd(
        target: View,
        contentItem: MessageViewItem,
        listener: ViewPropertyAnimatorListener
    )

    fun animateRemove(
        target: View,
        contentItem: MessageViewItem,
        listener: ViewPropertyAnimatorListener
    )

    /**
     * Unlike animateAdd, this takes no listener.
     */
    fun preAnimateAdd(
        target: View,
        contentItem: MessageViewItem
    )

    fun preAnimateRemove(
        target: View,
        contentItem: MessageViewItem
    )

    /**
     * Needs one view plus any number of further views, so it can never be called with none.
     */
    fun reset(
        target: View,
        vararg targets: View
    )
}
