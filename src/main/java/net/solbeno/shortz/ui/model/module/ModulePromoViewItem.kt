/*
 * Module view item describing one promoted entry: its title, author, two image URLs, description,
 * item id, available story types and default episode id.
 */
package net.solbeno.shortz.ui.model.module

import net.solbeno.models.service.StoryType

data class ModulePromoViewItem(
    override val id: String,
    override val title: String,
    val itemTitle: String,
    val author: String,
    val backImageUrl: String,
    val foreImageUrl: String,
    val description: String,
    val itemId: String,
    val availableTypes: Collection<StoryType>,
    val defaultEpisodeId: String
) : ModuleViewItem(title)
