/*
 * Turns the stream of story ids ranked by episode progress into a stream of recommendations,
 * getting the progress source lazily when it is first needed.
 */
package net.solbeno.episodeprogress.impl.recommender

import dagger.Lazy
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.episodeprogress.api.recommender.ProgressBasedRecommender
import net.solbeno.types.Percentage

/** Recommends up to 3 stories with at least 30% progress, but only when 3 such stories exist. */
class LastReadStoriesRecommender @Inject constructor(
    private val episodeProgress: Lazy<EpisodeProgress>
) : ProgressBasedRecommender {
    /**
     * Each upstream emission is checked again, so a result of 2 ids becomes an empty list and a
     * later result of 3 is passed through as is.
     */
    override fun getRecommendedStoryIds(): Flowable<List<String>> =
        episodeProgress.get()
            .getAllStoryUuidsByEpisodeProgress(
                minProgress = MIN_PROGRESS_FOR_RECOMMENDER,
                limit = 3
            )
            .map { if (it.size >= 3) it else emptyList() }

    companion object {
        private val MIN_PROGRESS_FOR_RECOMMENDER = Percentage(30)
    }
}
