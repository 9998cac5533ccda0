/*
 * Declares two-phase add and remove animation hooks for a message view holder: a pre step sets the
 * start state, then the animate step reports through a listener.
 */
package net.solbeno.shortz.episode.feature.text.viewholder

import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView

interface AnimateViewHolder {

    fun preAnimateAddImpl(holder: RecyclerView.ViewHolder)

    fun animateAddImpl(
        holder: RecyclerView.ViewHolder,
        listener: ViewPropertyAnimatorListener
    )

    fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder)

    fun animateRemoveImpl(
        holder: RecyclerView.ViewHolder,
        listener: ViewPropertyAnimatorListener
    )

}
