/*
 * Display model for one search result: id satisfies HasStableId, and every other field defaults to
 * empty.
 */
package net.solbeno.shortz.search.ui.model

import net.solbeno.models.HasStableId

data class StorySearchViewItem(
    override val id: String,
    val imageUrl: String = "",
    val imageMicrothumb: String = "",
    val title: String = "",
    val authors: String = "",
    val description: String = "",
    val tags: List<String> = emptyList()
): HasStableId
