/*
 * Stores StoryType lists as comma-joined enum names and parses them back.
 */
package net.solbeno.episodeprogress.impl

import androidx.room.TypeConverter
import net.solbeno.models.service.StoryType

class StoryTypeListConverter {

    @TypeConverter
    fun fromType(types: List<StoryType>?): String? {
        return types?.joinToString(",") { it.name }
    }

    @TypeConverter
    fun toType(types: String?): List<StoryType>? {
        // Unknown names are dropped. An empty list is saved as an empty string, which splits into
        // one blank name and so reads back as an empty list.
        return types?.split("," )?.mapNotNull {
            try {
                StoryType.valueOf(it)
            } catch (e: IllegalArgumentException) {
                // ignore, may happen in case of invalid enum value
                null
            }
        }
    }
}
