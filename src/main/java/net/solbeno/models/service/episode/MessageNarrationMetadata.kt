/*
 * Holds a start and an end Float, which are read and written under matching JSON names.
 */
package net.solbeno.models.service.episode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageNarrationMetadata(@Json(name = "start") val start: Float,
    @Json(name = "end") val end: Float)
