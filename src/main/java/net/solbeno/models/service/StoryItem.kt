package net.solbeno.models.service

import com.squareup.moshi.JsonClass
import net.solbeno.models.HasStableId
import net.solbeno.models.service.story.Author

/**
 * A story as listed in modules, search and browse results; every property except id has a default.
 */
@JsonClass(generateAdapter = true)
data class StoryItem(
    override val id: String,
    val title: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val imageMicrothumb: String = "",
    val status: StoryStatus = StoryStatus.NONE,
    val authors: List<Author> = emptyList(),
    val types: List<StoryType> = emptyList(),
    val tags: List<String> = emptyList(),
) : HasStableId
