/*
 * Migrations that move the progress database from schema 1 to schema 3. Room runs them in order,
 * so a version 1 file goes through both steps. Each step renames the table or adds columns without
 * rewriting existing data.
 */
package net.solbeno.episodeprogress.impl

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Existing rows get type 'TEXT', the name that TypeEnumConverter maps back to ProgressType.TEXT,
 * and their audio columns stay null.
 */
internal val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Rename the table
        database.execSQL("ALTER TABLE ReadingProgressEntry RENAME TO EpisodeProgressEntry")
        // New fields of the entity; existing rows get the default value or null
        database.execSQL("ALTER TABLE EpisodeProgressEntry ADD COLUMN type TEXT NOT NULL DEFAULT 'TEXT'")
        database.execSQL("ALTER TABLE EpisodeProgressEntry ADD COLUMN audioProgress INTEGER")
        database.execSQL("ALTER TABLE EpisodeProgressEntry ADD COLUMN audioDuration INTEGER")
    }
}

// added episode metadata and story fields
internal val MIGRATION_2_3 = object : Migration(2, 3) {
    // No new column is NOT NULL, so old rows read back with null episode and story fields; the
    // story_ columns match ProgressStoryMetadata's fields by name.
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE EpisodeProgressEntry ADD COLUMN episodeTitle TEXT")
        database.execSQL("ALTER TABLE EpisodeProgressEntry ADD COLUMN episodeIdentifier TEXT")
        database.execSQL("ALTER TABLE EpisodeProgressEntry ADD COLUMN totalMessages INTEGER")
        database.execSQL("ALTER TABLE EpisodeProgressEntry ADD COLUMN story_title TEXT")
        database.execSQL("ALTER TABLE EpisodeProgressEntry ADD COLUMN story_description TEXT")
        database.execSQL("ALTER TABLE EpisodeProgressEntry ADD COLUMN story_imageUrl TEXT")
        database.execSQL("ALTER TABLE EpisodeProgressEntry ADD COLUMN story_imageMicrothumb TEXT")
        database.execSQL("ALTER TABLE EpisodeProgressEntry ADD COLUMN story_thumbImageUrl TEXT")
        database.execSQL("ALTER TABLE EpisodeProgressEntry ADD COLUMN story_thumbImageMicrothumb TEXT")
        database.execSQL("ALTER TABLE EpisodeProgressEntry ADD COLUMN story_types TEXT")
    }
}
