/*
 * Holds one episode decoded from JSON with Moshi, each property bound to the key in its @Json
 * annotation. Only uuid, read from "id", has no default, so a payload without it fails to decode.
 * Any other missing key falls back to an empty string, false, zero, an empty collection, or null
 * for shortzcasts.
 */
package net.solbeno.models.service.episode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time. An explicit JSON null for a non-nullable property,
 * such as title, fails decoding rather than taking the default.
 */
@JsonClass(generateAdapter = true)
data class Episode(

  @Json(name = "id")
  val uuid: String,

  @Json(name = "title")
  val title: String = "",

  @Json(name = "description")
  val description: String = "",

  @Json(name = "locked")
  val locked: Boolean = false,

  @Json(name = "storyUuid")
  val storyUuid: String = "",

  @Json(name = "storyTitle")
  val storyTitle: String = "",

  @Json(name = "seasonTitle")
  val seasonTitle: String = "",

  @Json(name = "nextEpisodeTitle")
  val nextEpisodeTitle: String = "",

  @Json(name = "imageUrl")
  val imageUrl: String = "",

  @Json(name = "backgroundUrl")
  val backgroundUrl: String = "",

  @Json(name = "imageMicrothumb")
  val imageMicrothumb: String = "",

  @Json(name = "thumbImageUrl")
  val thumbImageUrl: String = "",

  @Json(name = "thumbImageMicrothumb")
  val thumbImageMicrothumb: String = "",

  @Json(name = "characters")
  val characters: Map<String, Character> = emptyMap(),

  @Json(name = "narrationUrl")
  val narrationUrl: String = "",

  @Json(name = "messages")
  val messages: List<Message> = emptyList(),

  @Json(name = "shortzcasts")
  val shortzcasts: Shortzcasts? = null,

  @Json(name = "numMessages")
  val numMessages: Int = 0
)
