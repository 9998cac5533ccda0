/*
 * Binds each StoryViewItem into its BindableViewHolder through a three-argument callback; as a
 * singleton object it carries no state.
 */
package net.solbeno.shortz.episode.feature.text.ui

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import net.solbeno.shortz.ui.model.story.StoryViewItem
import net.solbeno.ui.core.viewholder.BindableViewHolder

internal object SimilarStoriesBinder : Lambda<Unit>(3),
  Function3<BindableViewHolder<StoryViewItem>, StoryViewItem, Any?, Unit> {
  override fun invoke(
    vh: BindableViewHolder<StoryViewItem>,
    item: StoryViewItem,
    payload: Any?
  ) {
    // The payload is ignored, so every call does a full bind.
    vh.bind(item)
  }
}
