/*
 * Converts a service StoryItem into the flat StorySearchViewItem shown in the search UI, copying
 * most fields unchanged.
 */
package net.solbeno.shortz.search.ui.mapper

import javax.inject.Inject

import net.solbeno.models.service.StoryItem
import net.solbeno.shortz.search.ui.model.StorySearchViewItem

class StorySearchViewItemMapper @Inject constructor() {
    fun map(storyItem: StoryItem): StorySearchViewItem {
        return storyItem.run {
            // Authors become one string of their names, joined by joinToString's default ", "
            // separator; authors A and B become "A, B".
            StorySearchViewItem(
                id = id,
                imageUrl = imageUrl,
                imageMicrothumb = imageMicrothumb,
                title = title,
                authors = authors.joinToString { it.name },
                description = description,
                tags = tags
            )
        }
    }
}
