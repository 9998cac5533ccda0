/*
 * Stores ProgressType as its enum name; reading a name other than TEXT or AUDIO makes valueOf
 * throw IllegalArgumentException.
 */
package net.solbeno.episodeprogress.impl

import androidx.room.TypeConverter
import net.solbeno.episodeprogress.api.model.ProgressType

class TypeEnumConverter {
    @TypeConverter
    fun fromType(priority: ProgressType): String {
        return priority.name
    }

    @TypeConverter
    fun toType(priority: String): ProgressType {
        return ProgressType.valueOf(priority)
    }
}
