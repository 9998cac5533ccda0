/*
 * Describes a story read from JSON by Moshi, holding text fields, image links, genres, tags,
 * seasons, authors and story types; every field except uuid and seasons falls back to an empty
 * string or list when its key is missing.
 */
package net.solbeno.models.service.story

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.solbeno.models.service.StoryType

/**
 * The generated adapter reads the JSON key "id" into uuid and fails the parse if "id" or "seasons"
 * is missing.
 */
@JsonClass(generateAdapter = true)
data class Story(
    @Json(name = "id") val uuid: String,
    @Json(name = "title") val title: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "imageUrl") val imageUrl: String = "",
    @Json(name = "imageMicrothumb") val imageMicrothumb: String = "",
    @Json(name = "thumbImageUrl") val thumbImageUrl: String = "",
    @Json(name = "thumbImageMicrothumb") val thumbImageMicrothumb: String = "",
    @Json(name = "genres") val genres: List<String> = listOf(),
    @Json(name = "seasons") val seasons: List<Season>,
    @Json(name = "authors") val authors: List<Author> = listOf(),
    @Json(name = "types") val types: List<StoryType> = listOf(),
    @Json(name = "tags") val tags: List<String> = listOf()
)
