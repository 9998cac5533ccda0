/*
 * Wraps a list of EpisodeWithStoryMetadata under the JSON key episodes.
 */
package net.solbeno.models.service.metadata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodeMetadataResponse(
    val episodes: List<EpisodeWithStoryMetadata>,
)
