/*
 * Module view item that holds a titled, identified list of story items.
 */
package net.solbeno.shortz.ui.model.module

import net.solbeno.shortz.ui.model.story.StoryViewItem

data class ModuleContinueReadingViewItem(
    override val id: String,
    override val title: String,
    val items: List<StoryViewItem>,
) : ModuleViewItem(title)
