/*
 * Describes a character read from JSON: the six string fields fall back to empty strings when
 * absent, while alignment has no default and must always be supplied.
 */
package net.solbeno.models.service.episode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Character(
    @Json(name = "id")
    val uuid: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "color")
    val color: String = "",
    @Json(name = "alignment")
    val alignment: AlignmentType,
    @Json(name = "avatarUrl")
    val avatarUrl: String = "",
    @Json(name = "avatarMicrothumb")
    val avatarMicrothumb: String = "",
    @Json(name = "letterPlaceholder")
    val letterPlaceholder: String = ""
)
