/*
 * Module view item that carries an id, a title and a list of story items.
 */
package net.solbeno.shortz.ui.model.module

import net.solbeno.shortz.ui.model.story.StoryViewItem

data class ModuleStoryListViewItem(
    override val id: String,
    override val title: String,
    val items: List<StoryViewItem>
) : ModuleViewItem(title)
