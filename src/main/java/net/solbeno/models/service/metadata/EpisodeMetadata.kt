/*
 * Episode summary in which only uuid and numMessages are required; the other fields default to
 * empty or false.
 */
package net.solbeno.models.service.metadata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodeMetadata(
    val uuid: String,
    val title: String = "",
    val description: String = "",
    val locked: Boolean = false,
    val storyUuid: String = "",
    val numMessages: Int
)
