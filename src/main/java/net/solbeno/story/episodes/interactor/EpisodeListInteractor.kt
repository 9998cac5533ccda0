/*
 * For each emitted story, fetches that story's episode progress on the io scheduler, builds the
 * flat item list on the computation scheduler and delivers it on the main scheduler. flatMapSingle
 * merges the lookups, so lists for stories emitted close together may arrive in a different order.
 */
package net.solbeno.story.episodes.interactor

import dagger.Reusable
import io.reactivex.rxjava3.core.Flowable
import net.solbeno.core.api.RxSchedulers
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.episodeprogress.api.model.Progress
import net.solbeno.models.service.story.Story
import net.solbeno.story.episodes.model.EpisodeListItem
import javax.inject.Inject

@Reusable
class EpisodeListInteractor @Inject constructor(
    private val episodeProgress: EpisodeProgress,
    private val schedulers: RxSchedulers
) {

    fun episodes(story: Flowable<Story>): Flowable<List<EpisodeListItem>> {
        // Pairs each story with its own progress so that the later map step receives both.
        return story.flatMapSingle { s: Story ->
            episodeProgress.episodeProgressByStory(s.uuid)
                .map { s to it }
                .subscribeOn(schedulers.io())
        }
            .observeOn(schedulers.computation())
            .map { (story, progress) -> createUiEpisodeList(story, progress) }
            .observeOn(schedulers.main())
    }

    private fun createUiEpisodeList(story: Story, list: List<Progress>): List<EpisodeListItem> {
        val factory = EpisodeListFactory(story, list)
        // Builds every position eagerly. Index 0 is the header.
        return List(factory.itemCount) { index -> factory.createItemAt(index) }
    }
}
