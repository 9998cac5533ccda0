/*
 * Adapts a fixed list of promo items to a RecyclerView whose cells take their width and side
 * margins from a PromoListSizer. onCreateViewHolder sets the width and equal side margins once per
 * inflated view. onBindViewHolder then binds the item and applies both margins again by position,
 * because a recycled view may have held an edge item before.
 */
package net.solbeno.shortz.ui.viewholder.promolist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solbeno.media.api.ImageLoader
import net.solbeno.shortz.ui.model.promo.PromoViewItem
import net.solbeno.ui.core.listener.OnItemClickListener

class PromoListItemsAdapter(
    private val content: List<PromoViewItem>,
    private val imageLoader: ImageLoader,
    private val sizer: PromoListSizer,
    private val onItemClickListener: OnItemClickListener<PromoViewItem>
) : RecyclerView.Adapter<PromoListItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoListItemViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(PromoListItemViewHolder.LAYOUT, parent, false)
            .apply {
                (layoutParams as RecyclerView.LayoutParams).apply {
                    width = sizer.itemWidth
                    leftMargin = sizer.itemMargin
                    rightMargin = sizer.itemMargin
                }.also {
                    // Assigning layoutParams back makes the view take the changed values and
                    // request a new layout.
                    layoutParams = it
                }
            }
            .let { PromoListItemViewHolder(it, imageLoader, onItemClickListener) }

    override fun getItemCount(): Int = content.size

    override fun onBindViewHolder(holder: PromoListItemViewHolder, position: Int) {
        holder.bind(content[position])
        // Margins are applied after bind on every pass, so a recycled cell never keeps an edge
        // margin from an earlier position.
        bindMargins(holder)
    }

    private fun bindMargins(holder: PromoListItemViewHolder) {
        // The first item gets extra left space and the last item gets extra right space. With a
        // margin of 8 and an offset of 24, the first cell's left margin is 32 and inner cells get
        // 8. A single item gets the extra space on both sides.
        setLeftMargin(
            holder,
            if (holder.adapterPosition == 0) sizer.itemMargin + sizer.itemOffset else sizer.itemMargin
        )
        setRightMargin(
            holder,
            if (holder.adapterPosition == content.size - 1) sizer.itemMargin + sizer.itemOffset else sizer.itemMargin
        )
    }

    private fun setLeftMargin(holder: RecyclerView.ViewHolder, leftMargin: Int) {
        holder.itemView.apply {
            (layoutParams as RecyclerView.LayoutParams).apply {
                this.leftMargin = leftMargin
            }.also {
                layoutParams = it
            }
        }
    }

    private fun setRightMargin(holder: RecyclerView.ViewHolder, rightMargin: Int) {
        holder.itemView.apply {
            (layoutParams as RecyclerView.LayoutParams).apply {
                this.rightMargin = rightMargin
            }.also {
                layoutParams = it
            }
        }
    }
}
