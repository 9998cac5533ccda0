/*
 * Lets Room store Date values as epoch milliseconds and read them back, with null passing through
 * both ways.
 */
package net.solbeno.episodeprogress.impl

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
