/*
 * Holds one episode message as read from JSON with Moshi: its kind and optional action, the
 * speaker and side, colours, text or image content, and optional narration data.
 */
package net.solbeno.models.service.episode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time, and any key missing from the JSON takes the Kotlin
 * default below. Id, type and alignment have no default, so leaving them out makes parsing fail,
 * as does an explicit null for any non-nullable field. Only narration may be null, and timeoutMs
 * falls back to 0.
 */
@JsonClass(generateAdapter = true)
data class Message (
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: EpisodeMessageType,
    @Json(name = "action")
    val action: EpisodeMessageActionType = EpisodeMessageActionType.NONE,
    @Json(name = "timeoutMs")
    val timeoutMs: Int = 0,
    @Json(name = "character")
    val character: String = "",
    @Json(name = "alignment")
    val alignment: AlignmentType,
    @Json(name = "characterNameColor")
    val characterNameColor: String = "#C4C4C4",
    @Json(name = "backgroundColor")
    val backgroundColor: String = "#4477E8",
    @Json(name = "letterBackgroundColor")
    val letterBackgroundColor: String = "#4477E8",
    @Json(name = "letterColor")
    val letterColor: String = "#FFFFFF",
    @Json(name = "textColor")
    val textColor: String = "#FFFFFF",
    @Json(name = "text")
    val text: String = "",
    @Json(name = "textFormat")
    val textFormat: TextFormatType = TextFormatType.PLAIN_TEXT,
    @Json(name = "imageUrl")
    val imageUrl: String = "",
    @Json(name = "imageMicrothumb")
    val imageMicrothumb: String = "",
    @Json(name = "narration")
    val narration: MessageNarrationMetadata? = null
)
