/*
 * Carries episode UUID strings, serialized as one JSON field episodeUuids.
 */
package net.solbeno.models.service.metadata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodeMetadataRequest(
    val episodeUuids: List<String>,
)
