/*
 * Serves a paged list of stories for one module, plus its title and navigation requests. initWith
 * must run first, since title, state and clicks all read the arguments it pushes into argsRelay. A
 * change of moduleId starts a new Pager whose StoryItem pages are mapped to view items using the
 * latest in-progress set from episodeProgress. Shared upstream connections are held in disposable
 * until onCleared.
 */
package net.solbeno.shortz.browse.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava3.cachedIn
import androidx.paging.rxjava3.flowable
import androidx.paging.rxjava3.mapAsync
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.episodeprogress.api.model.Progress
import net.solbeno.models.service.StoryItem
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.arguments.BrowseStoriesArguments
import net.solbeno.paging.PageSize
import net.solbeno.paging.PagedDataSource
import net.solbeno.paging.invoke
import net.solbeno.shortz.core.data.repository.CoreDataRepository
import net.solbeno.shortz.ui.mapper.StoryViewItemMapper
import net.solbeno.shortz.ui.model.story.StoryViewItem
import net.solbeno.shortz.ui.navigation.NavArgumentsResolver

class BrowseStoriesViewModel @Inject constructor(
    private val schedulers: RxSchedulers,
    private val episodeProgress: EpisodeProgress,
    private val coreDataRepository: CoreDataRepository,
    private val storyViewItemMapper: StoryViewItemMapper,
    private val navArgsResolver: NavArgumentsResolver,
) : ViewModel() {

    /**
     * A BehaviorRelay keeps the latest arguments, so title, state and later clicks see them even
     * when they subscribe after initWith.
     */
    private val argsRelay = BehaviorRelay.create<BrowseStoriesArguments>().toSerializedBuffered()

    private val navigationRelay = PublishRelay.create<NavArguments>().toSerializedBuffered()

    // Keeps track of subscriptions tied to our lifecycle
    private val disposable = CompositeDisposable()

    val title: Flowable<String> =
        argsRelay.asFlowable()
            .map { it.title }
            .observeOn(schedulers.main())

    /**
     * Replays the latest progress set to mapToViewItem; autoConnect hands its connection to
     * disposable, so it lives until onCleared.
     */
    private val storiesInProgress: Flowable<Set<Progress>> = episodeProgress.allStoriesInProgressDistinctUpdates()
        .replay(1)
        .autoConnect(1, disposable::add)

    /**
     * With distinctUntilChanged, calling initWith again with the same moduleId keeps the current
     * pager, while a new moduleId makes switchMap drop the old pager stream for a fresh one.
     */
    val state: Flowable<PagingData<StoryViewItem>> =
        argsRelay.asFlowable()
            .map { args -> args.moduleId }
            .distinctUntilChanged()
            .switchMap { moduleId -> getPagingData(moduleId) }
            .replay(1)
            .autoConnect(1, disposable::add)
            .observeOn(schedulers.main())

    val navigationRequests: Flowable<NavArguments> =
        navigationRelay
            .asFlowable()
            .observeOn(schedulers.main())

    /**
     * cachedIn holds the raw StoryItem pages in viewModelScope; the view-item mapping runs after
     * that cache on each emitted PagingData.
     */
    private fun getPagingData(moduleId: String): Flowable<PagingData<StoryViewItem>> =
        Pager(
            config = PagingConfig(
                pageSize = 20,
            ),
            pagingSourceFactory = { getStoriesDataSource(moduleId) }
        )
            .flowable
            .cachedIn(viewModelScope)
            .map { data -> data.mapAsync { story -> mapToViewItem(story) } }

    /**
     * The loader's page size of 20 matches the PagingConfig above.
     */
    private fun getStoriesDataSource(moduleId: String): PagedDataSource<StoryItem> =
        PagedDataSource(
            defaultPageSize = PageSize(20),
            singlePageLoader = { page, pageSize ->
                coreDataRepository.moduleStories(moduleId, page, pageSize)
            }
        )

    fun initWith(arguments: BrowseStoriesArguments) {
        argsRelay.onNext(arguments)
        // To make sure we keep our in-progress updates around
        storiesInProgress.subscribe().addTo(disposable)
    }

    fun onStoryItemClick(story: StoryViewItem, position: Int): Completable {
        // Takes the current arguments for the title; if initWith has not run yet, this waits until
        // arguments arrive.
        return argsRelay.asFlowable()
            .firstElement()
            .doOnSuccess { args ->
                navigationRelay.onNext(
                    navArgsResolver.forStoryItem(story, "See All", args.title, position)
                )
            }
            .ignoreElement()
    }

    override fun onCleared() {
        disposable.clear()
    }

    /**
     * firstOrError takes the replayed progress set, or waits for the first one; it errors if that
     * stream completes without emitting.
     */
    internal fun mapToViewItem(item: StoryItem): Single<StoryViewItem> =
        storiesInProgress
            .firstOrError()
            .map { progress -> storyViewItemMapper.map(item, progress) }
            .subscribeOn(schedulers.computation())

    companion object
}
