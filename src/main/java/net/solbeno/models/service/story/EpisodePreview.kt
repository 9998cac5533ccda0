/*
 * Episode preview model mapped to JSON through @Json keys. Only id lacks a default, so other
 * missing keys fall back to empty strings, false or zero.
 */
package net.solbeno.models.service.story

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodePreview(

    @Json(name = "id")
    val uuid: String,

    @Json(name = "title")
    val title: String = "",

    @Json(name = "description")
    val description: String = "",

    @Json(name = "imageUrl")
    val imageUrl: String = "",

    @Json(name = "imageMicrothumb")
    val imageMicrothumb: String = "",

    @Json(name = "locked")
    val locked: Boolean = false,

    @Json(name = "numMessages")
    val numMessages: Int = 0,

    @Json(name = "shortzcasts")
    val shortzcasts: Boolean = false
)
