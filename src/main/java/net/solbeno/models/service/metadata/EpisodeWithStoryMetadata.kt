/*
 * Pairs one episode's metadata, read from the JSON key meta, with its story metadata.
 */
package net.solbeno.models.service.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodeWithStoryMetadata(
    @Json(name = "meta")
    val episode: EpisodeMetadata,
    val story: StoryMetadata,
)
