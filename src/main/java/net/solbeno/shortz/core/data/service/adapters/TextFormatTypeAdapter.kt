/*
 * Moshi adapter that turns a JSON string into a TextFormatType by exact, case-sensitive enum name.
 */
package net.solbeno.shortz.core.data.service.adapters

import com.squareup.moshi.FromJson
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.models.service.episode.TextFormatType
import net.solbeno.zeppa.event.core.EventLogger

/**
 * Always falls back to [TextFormatType.NONE] for values that cannot be converted.
 */
class TextFormatTypeAdapter(
    val eventLogger: EventLogger,
) {
    @FromJson
    fun fromJson(type: String): TextFormatType {
        return try {
            TextFormatType.valueOf(type)
        } catch (error: IllegalArgumentException) {
            eventLogger.log(Event.FAIL_TO_CONVERT_TEXT_FORMAT) {
                name(type)
            }
            TextFormatType.NONE
        }
    }
}
