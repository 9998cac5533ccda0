/*
 * Base for message view holders that keeps the bound item as contentItem and offers a no-op
 * resetAnimation hook, plus shared animation timing constants.
 */
package net.solbeno.shortz.episode.feature.text.viewholder

import android.view.View
import net.solbeno.ui.core.viewholder.BindableViewHolder

abstract class BaseMessageViewHolder<T : Any>(view: View) : BindableViewHolder<T>(view) {

    companion object {
        const val animateAddDuration = 200L
        const val animateOvershootTension: Float = 1.0F
    }

    abstract var contentItem: T
    open fun resetAnimation() = Unit
}
