/*
 * Genre holding an id and label under matching JSON keys, each defaulting to an empty string.
 */
package net.solbeno.models.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Genre(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "label")
    val label: String = ""
)
