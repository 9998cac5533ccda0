/*
 * A JSON model that holds one required audio URL string, read from the key audioUrl.
 */
package net.solbeno.models.service.episode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Shortzcasts(
    @Json(name = "audioUrl")
    val audioUrl: String
)
