/*
 * Builds a paged stream of stories similar to the current one, shown only once the viewed episode
 * has no next episode. A caller first gets a shared progress stream from storiesInProgressCache
 * and passes it to similarStoriesCache. Each progress update re-emits the same story uuid, and a
 * Pager is built for each new uuid. Every page item is turned into a view item using the current
 * progress set. Both replayed streams register their upstream connection in the caller's
 * CompositeDisposable, so clearing it stops them.
 */
package net.solbeno.shortz.episode.feature.episode.interactor

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava3.cachedIn
import androidx.paging.rxjava3.flowable
import androidx.paging.rxjava3.mapAsync
import dagger.Reusable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import net.solbeno.core.api.RxSchedulers
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.episodeprogress.api.model.Progress
import net.solbeno.models.ktx.nextEpisode
import net.solbeno.models.service.StoryItem
import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.paging.PageSize
import net.solbeno.paging.PagedDataSource
import net.solbeno.shortz.core.data.repository.CoreDataRepository
import net.solbeno.shortz.ui.mapper.StoryViewItemMapper
import net.solbeno.shortz.ui.model.story.StoryViewItem
import javax.inject.Inject

@Reusable
class SimilarStoriesInteractor @Inject constructor(
    private var schedulers: RxSchedulers,
    private var episodeProgress: EpisodeProgress,
    private val storyViewItemMapper: StoryViewItemMapper,
    private val coreDataRepository: CoreDataRepository,
) {
    /**
     * replay(1) with autoConnect(1) connects on the first subscriber and gives later subscribers
     * the last progress set, so one upstream subscription serves every consumer.
     */
    fun storiesInProgressCache(disposable: CompositeDisposable): Flowable<Set<Progress>> =
        episodeProgress
            .allStoriesInProgressDistinctUpdates()
            .replay(1)
            .autoConnect(1, disposable::add)

    fun similarStoriesCache(
        episodeContext: Maybe<EpisodeContext>,
        storiesInProgress: Flowable<Set<Progress>>,
        coroutineScope: CoroutineScope,
        disposable: CompositeDisposable
    ): Flowable<PagingData<StoryViewItem>> {
        // An empty context, or one with a next episode, emits nothing. Paging waits for the first
        // progress emission, and distinctUntilChanged makes later progress updates reuse the
        // existing pager. An upstream error ends the stream quietly instead of failing the UI.
        return episodeContext
            // Similar stories are only shown after the last episode of a story
            .filter { it.nextEpisode() == null }
            .flatMapPublisher { storiesInProgress.map { _ -> it.story.uuid } }
            .distinctUntilChanged()
            .switchMap { storyUuid -> getPagingData(storyUuid, coroutineScope, storiesInProgress) }
            .onErrorComplete()
            .replay(1)
            .autoConnect(1, disposable::add)
            .observeOn(schedulers.main())
    }

    /**
     * Pages hold ten items, matching the data source's PageSize. Caching is scoped to the given
     * coroutine scope, and view-item mapping runs after caching on each emitted PagingData.
     */
    private fun getPagingData(
        storyId: String,
        scope: CoroutineScope,
        storiesInProgress: Flowable<Set<Progress>>
    ): Flowable<PagingData<StoryViewItem>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = {
            getSimilarStoriesDataSource(storyId)
        },
    )
        .flowable
        .cachedIn(scope)
        .map { pagingData ->
            pagingData.mapAsync { story -> mapToViewItem(story, storiesInProgress) }
        }

    /**
     * Only the current progress set is read, so a built item does not change when progress updates
     * later. The stream errors if progress completes without emitting.
     */
    private fun mapToViewItem(
        story: StoryItem,
        storiesInProgress: Flowable<Set<Progress>>
    ): Single<StoryViewItem> =
        storiesInProgress
            .firstOrError()
            .map { progress -> storyViewItemMapper.map(story, progress) }
            .subscribeOn(schedulers.computation())

    /**
     * PagedDataSource passes the page index and size to each repository call for the given story.
     */
    private fun getSimilarStoriesDataSource(storyId: String) =
        PagedDataSource<StoryItem>(
            PageSize(10),
            { page, pageSize -> coreDataRepository.similar(storyId, page, pageSize) })

    companion object
}
