/*
 * Builds a Matrix that scales a drawable evenly on both axes so its height matches the ImageView's
 * height. If either height is not positive, the matrix stays the identity.
 */
package net.solbeno.shortz.ui.viewholder.promo

import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

class PromoItemForeImageMatrix(
    source: Drawable,
    target: ImageView
) : Matrix() {

    init {
        setScale(source, target)
    }

    private fun setScale(drawable: Drawable, view: ImageView) {
        val viewHeight = view.height
        if (viewHeight <= 0) return

        val bitmapHeight = (drawable as? BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight
        if (bitmapHeight <= 0) return

        // A 600px-high view and a 300px bitmap give a ratio of 2, which doubles both axes.
        val ratio = viewHeight.toFloat() / bitmapHeight
        setScale(ratio, ratio)
    }
}
