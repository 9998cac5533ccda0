/*
 * Binds RoomEpisodeProgress and LastReadStoriesRecommender to their API interfaces and provides
 * one shared Room database for the component.
 */
package net.solbeno.episodeprogress.impl

import android.content.Context
import androidx.room.Room
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.episodeprogress.api.recommender.ProgressBasedRecommender
import net.solbeno.episodeprogress.impl.recommender.LastReadStoriesRecommender

@Module
internal abstract class EpisodeProgressModule {

    @Binds
    abstract fun bindEpisodeProgress(impl: RoomEpisodeProgress): EpisodeProgress

    @Binds
    abstract fun bindRecommender(impl: LastReadStoriesRecommender): ProgressBasedRecommender

    internal companion object {

        @Singleton
        @Provides
        fun provideEpisodeProgressDatabase(context: Context): EpisodeProgressDatabase {
            // Opens reading-progress.db and registers both migrations, so files at version 1 or 2
            // reach version 3 step by step.
            return Room.databaseBuilder(
                context,
                EpisodeProgressDatabase::class.java,
                "reading-progress.db"
            ).addMigrations(MIGRATION_1_2).addMigrations(MIGRATION_2_3).build()
        }
    }
}
