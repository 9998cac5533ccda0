package net.solbeno.ui.core.viewholder

import android.view.View

import androidx.annotation.CallSuper
import androidx.annotation.NonNull

import net.solbeno.ui.core.listener.OnItemClickListener
import net.solbeno.ui.core.listener.OnItemLongClickListener

/**
 * This class adds support for click and long click listening of items. Extend this if you need to
 * interact with an item.
 *
 * The generic parameter is used to make it easier for subclasses to retain the item the ViewHolder
 * is attached to. It also limits the types this ViewHolder may bind.
 */
abstract class BaseItemViewHolder<Item : Any>(
    itemView: View,
    private val mOnItemClickListener: OnItemClickListener<in Item>? = null,
    private val mOnItemLongClickListener: OnItemLongClickListener<Item>? = null
) : BindableViewHolder<Item>(itemView), View.OnClickListener, View.OnLongClickListener {

    /**
     * Set by bind; clicks before the first bind would read an uninitialized value.
     */
    lateinit var contentItem: Item
    var isClickEnabled: Boolean = false
        set(value) {
            // Enabling requires a listener; disabling is always allowed.
            check(!value || mOnItemClickListener != null) { "OnItemClickListener must not be null" }
            if (value) {
                itemView.setOnClickListener(this)
            } else {
                itemView.setOnClickListener(null)
            }
            field = value
        }
    var isLongClickEnabled: Boolean = false
        set(value) {
            check(!value || mOnItemLongClickListener != null) {
                "OnItemLongClickListener must not be null"
            }
            if (value) {
                itemView.setOnLongClickListener(this)
            } else {
                itemView.setOnLongClickListener(null)
            }
            field = value
        }

    /**
     * Listening starts on whichever listeners were supplied.
     */
    init {
        if (mOnItemClickListener != null) {
            isClickEnabled = true
        }
        if (mOnItemLongClickListener != null) {
            isLongClickEnabled = true
        }
    }

    @CallSuper
    override fun bind(@NonNull item: Item) {
        contentItem = item
    }

    override fun onClick(v: View) {
        if (mOnItemClickListener != null && isClickEnabled) {
            // adapterPosition may be NO_POSITION if the holder was removed before the click
            // arrived.
            mOnItemClickListener.onItemClick(v, contentItem, adapterPosition)
        }
    }

    override fun onLongClick(v: View): Boolean {
        if (mOnItemLongClickListener != null && isLongClickEnabled) {
            mOnItemLongClickListener.onItemLongClick(v, contentItem, adapterPosition)
            // Returning true consumes the long press so no click follows it.
            return true
        }
        return false
    }
}
