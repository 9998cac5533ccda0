/*
 * Room database at schema version 3 that holds only EpisodeProgressEntry, with converters for
 * dates, progress types and story type lists; it hands out the DAO.
 */
package net.solbeno.episodeprogress.impl

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import net.solbeno.episodeprogress.impl.model.EpisodeProgressEntry

@Database(entities = [EpisodeProgressEntry::class], version = 3)
@TypeConverters(DateConverter::class, TypeEnumConverter::class, StoryTypeListConverter::class)
abstract class EpisodeProgressDatabase : RoomDatabase() {

    abstract fun episodeProgressDao(): EpisodeProgressDao
}
