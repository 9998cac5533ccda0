/*
 * Holds a season's title, empty when absent from JSON, and its required episode previews.
 */
package net.solbeno.models.service.story

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Season(
    @Json(name = "title")
    val title: String = "",

    @Json(name = "episodes")
    val episodes: List<EpisodePreview>
)
