/*
 * Describes a story; uuid must be given, and the other fields default to empty strings.
 */
package net.solbeno.models.service.metadata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryMetadata(
    val uuid: String,
    val title: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val imageMicrothumb: String = "",
)
