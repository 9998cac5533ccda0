/*
 * Describes a promoted story, with separate thumbnail and cover images and a first chapter
 * reference; every field except id and firstChapterId has a default.
 */
package net.solbeno.models.service

import com.squareup.moshi.JsonClass
import net.solbeno.models.HasStableId
import net.solbeno.models.service.story.Author

/**
 * Moshi builds an adapter for this class, so its JSON may omit the defaulted fields.
 */
@JsonClass(generateAdapter = true)
data class StoryPromoItem(
        override val id: String,
        val title: String = "",
        val description: String = "",
        val thumbImageUrl: String = "",
        val thumbImageMicrothumb: String = "",
        val coverImageUrl: String = "",
        val coverImageMicrothumb: String = "",
        val status: StoryStatus = StoryStatus.NONE,
        val authors: List<Author> = emptyList(),
        val types: List<StoryType> = emptyList(),
        val tags: List<String> = emptyList(),
        val firstChapterId: String
) : HasStableId
