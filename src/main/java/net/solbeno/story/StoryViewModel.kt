/*
 * Backs a story detail screen, driven entirely by the story id passed to init. Each change of the
 * subscription token re-emits that id after a 100 ms delay, which reloads the story from the
 * repository; the result is wrapped as success or failure and replayed to all subscribers.
 * Successful stories feed the continue buttons, the episode list and the episode arguments. The
 * same id also drives a paged "more from author" feed, whose items are mapped against the set of
 * stories in progress. The expanded flag for episodes lives in a relay that the interactor
 * toggles, and every long-lived subscription is gathered in one CompositeDisposable that onCleared
 * clears.
 */
package net.solbeno.story

import androidx.annotation.VisibleForTesting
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
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.core.ktx.retryIfNetworkUnavailable
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.episodeprogress.api.model.Progress
import net.solbeno.event.schema.EventProperties
import net.solbeno.event.schema.eventProperties
import net.solbeno.models.service.StoryItem
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.models.service.story.Story
import net.solbeno.nav.api.arguments.EpisodeArguments
import net.solbeno.network.api.NetworkApi
import net.solbeno.network.api.RxNetworks
import net.solbeno.paging.DataSourceState
import net.solbeno.paging.PageSize
import net.solbeno.paging.PagedDataSource
import net.solbeno.shortz.ads.controller.RewardedAdController
import net.solbeno.shortz.ads.model.AdTrigger
import net.solbeno.shortz.core.data.repository.CoreDataRepository
import net.solbeno.shortz.core.data.repository.EpisodeRepository
import net.solbeno.shortz.ui.mapper.StoryViewItemMapper
import net.solbeno.shortz.ui.model.story.StoryViewItem
import net.solbeno.story.button.StoryContinueButtonModel
import net.solbeno.story.button.StoryContinueButtonsInteractor
import net.solbeno.story.episodes.interactor.EpisodeListInteractor
import net.solbeno.story.episodes.interactor.EpisodesExpandedStateInteractor
import net.solbeno.story.episodes.model.EpisodeListItem
import net.solbeno.subscription.SubscriptionApi
import timber.log.Timber

@Suppress("DEPRECATION")
class StoryViewModel @Inject constructor(
    episodeProgress: EpisodeProgress,
    private val episodeRepository: EpisodeRepository,
    private val coreDataRepository: CoreDataRepository,
    private val subscriptionApi: SubscriptionApi,
    private val networkApi: NetworkApi,
    private val episodeListInteractor: EpisodeListInteractor,
    private val episodesExpandedInteractor: EpisodesExpandedStateInteractor,
    private val continueButtonsInteractor: StoryContinueButtonsInteractor,
    private val rewardedAdController: RewardedAdController,
    private val storyViewItemMapper: StoryViewItemMapper,
    private val schedulers: RxSchedulers
) : ViewModel() {

    companion object {}

    /**
     * Carries a load error as a value, so one failed load does not terminate the shared story
     * stream.
     */
    sealed class StoryResult {
        data class Success(val story: Story) : StoryResult()
        data class Failure(val error: Throwable) : StoryResult()
    }

    /**
     * Loading is emitted first; Failure is produced only when the upstream paging stream errors.
     */
    sealed class MoreFromAuthorState {
        object Loading : MoreFromAuthorState()
        class Success(val page: PagingData<StoryViewItem>) : MoreFromAuthorState()
        class Failure(val error: Throwable) : MoreFromAuthorState()
    }

    /**
     * Starts at false; the interactor both reads this value and writes toggled values into it.
     */
    private val episodesExpandedRelay: FlowableProcessorFacade<Boolean> =
        BehaviorRelay.createDefault(false).toSerializedBuffered()
    /**
     * Keeps no value, so a request counts only once the init block has subscribed the toggle
     * pipeline.
     */
    private val toggleEpisodesExpandedRelay = PublishRelay.create<Unit>()

    private val moreFromAuthorFetcherStateRelay: FlowableProcessorFacade<DataSourceState> =
        BehaviorRelay.create<DataSourceState>().toSerializedBuffered()
    /**
     * Replays the latest id to late subscribers; none of the streams built on it emit until init
     * supplies an id.
     */
    private val _storyId = BehaviorProcessor.create<String>()

    private val disposable = CompositeDisposable()

    /**
     * Must stay below the relays and the disposable, because Kotlin runs initializers in textual
     * order and these fields would still be null.
     */
    init {
        observeToggleEpisodesExpandedRequests()
    }

    /**
     * switchMap drops the previous token stream when the id changes. distinctUntilChanged makes
     * only real token changes reload the story, and switchMapSingle abandons an in-flight load
     * once a newer id arrives. The retry helper is given a network-available flag and a predicate
     * that matches Failure results. replay(1).refCount() shares a single load and hands the last
     * result to each new subscriber.
     */
    val story: Flowable<StoryResult> = _storyId
            .distinctUntilChanged()
            .switchMap { storyId ->
                subscriptionApi.subscriptionToken()
                        .distinctUntilChanged()
                        .doOnNext { Timber.d("Subscription state: ${it::class.java.simpleName}") }
                        .delay(100, TimeUnit.MILLISECONDS, schedulers.computation())
                        .map { storyId }
            }
            .observeOn(schedulers.io())
            .switchMapSingle { storyId ->
                coreDataRepository.story(storyId)
                        .map { StoryResult.Success(it) as StoryResult }
                        .onErrorReturn { StoryResult.Failure(it) }
            }
            .retryIfNetworkUnavailable(
                networkApi.networks().networkState()
                        .map { it is RxNetworks.State.Available },
                { it is StoryResult.Failure }
            )
            .observeOn(schedulers.main())
            .replay(1)
            .refCount()

    /**
     * Connects on the first subscriber and registers that connection in disposable, so it stays
     * live until onCleared rather than ending when subscribers leave.
     */
    private val storiesInProgress: Flowable<Set<Progress>> = episodeProgress
            .allStoriesInProgressDistinctUpdates()
            .replay(1)
            .autoConnect(1, disposable::add)

    /**
     * autoConnect keeps the Pager stream and its cached pages alive across re-subscriptions from
     * the UI.
     */
    private val moreFromAuthorState: Flowable<MoreFromAuthorState> = _storyId
            .distinctUntilChanged()
            .switchMap { storyId ->
                getPagingData(storyId)
            }
            .map { MoreFromAuthorState.Success(it) as MoreFromAuthorState }
            .startWithItem(MoreFromAuthorState.Loading)
            .replay(1)
            .autoConnect(1, disposable::add)
            .onErrorReturn { MoreFromAuthorState.Failure(it) }
            .observeOn(schedulers.main())

    /**
     * Drops failures, so the consumers built on it see only loaded stories.
     */
    private val storyData: Flowable<Story> = story
            .filter { it is StoryResult.Success }
            .cast(StoryResult.Success::class.java)
            .map { it.story }

    /**
     * @param storyId The story's id.
     */
    fun init(storyId: String) {
        // Because of distinctUntilChanged downstream, calling init again with the same id triggers
        // no reload.
        _storyId.offer(storyId)

        // Subscribing here connects the progress stream early, so mapToViewItem finds a replayed
        // value.
        storiesInProgress
                .subscribe()
                .addTo(disposable)
    }

    /**
     * Each access builds a new Flowable from the interactor.
     */
    val areEpisodesExpanded: Flowable<Boolean>
        get() = episodesExpandedInteractor.expanded(episodesExpandedRelay.asFlowable())

    /**
     * Waits for the first successful story before loading the rewarded ad. It completes without
     * loading if the story stream completes with no success.
     */
    fun preloadUnlockEpisodeVideoAd(): Completable {
        return story.filter { it is StoryResult.Success }
                .cast(StoryResult.Success::class.java)
                .firstElement()
                .map { storyResult ->
                    storyResult.story.seasons.any { season ->
                        season.episodes.any { episode -> episode.locked }
                    }
                }
                .flatMapCompletable { premiumStory ->
                    return@flatMapCompletable rewardedAdController.loadAd(AdTrigger.UNLOCK_EPISODE)
                }
    }

    /**
     * The lambda gives the interactor the tag-based event properties for each story.
     */
    fun continueButtons(): Flowable<List<StoryContinueButtonModel>> = continueButtonsInteractor
            .resolveButtons(storyData, { story -> eventContext(story) })

    fun episodes(): Flowable<List<EpisodeListItem>> = episodeListInteractor
            .episodes(storyData)

    /**
     * Only queues a request; the pipeline subscribed at construction does the actual flip.
     */
    fun toggleEpisodesExpanded() = toggleEpisodesExpandedRelay.accept(Unit)

    /**
     * Failure states are only logged and then filtered out. Each Success waits for the first
     * successful story, so suggestions never show before their story. Any error ends this stream
     * quietly instead of reaching the UI.
     */
    fun moreFromAuthor(): Flowable<PagingData<StoryViewItem>> {
        return moreFromAuthorState
            .doOnNext {
                if (it is MoreFromAuthorState.Failure) {
                    Timber.d(it.error)
                }
            }
            .filter { it is MoreFromAuthorState.Success }
            .cast(MoreFromAuthorState.Success::class.java)
            .flatMapMaybe { pagingData ->
                // Wait until the story has loaded before emitting the author suggestions.
                story
                    .filter { it is StoryResult.Success }
                    // Complete if we dont get any story result
                    .firstElement()
                    .map { pagingData.page }
            }
            .doOnError { Timber.d(it, "Error while retrieving more from this author") }
            .onErrorComplete()
            .observeOn(schedulers.main())
    }

    /**
     * @param episodeId The id of the episode to play.
     * @param resetEndState If the end state for this episode should be reset.
     */
    fun episodeArguments(
        episodeId: String,
        audio: Boolean,
        resetEndState: Boolean
    ): Maybe<EpisodeArguments> {
        // Uses the first loaded story together with the stored default text mode. For example,
        // audio=false with a stored default mode passes that mode through, while audio=true always
        // yields AUDIO.
        return storyData.firstElement()
                .flatMapSingle { story ->
                    episodeRepository.defaultTextConsumptionMode()
                            .map { mode -> story to mode }
                }
                .map {
                    val (story, mode) = it
                    val consumptionMode = if (audio) ConsumptionMode.AUDIO else mode
                    val eventProperties = eventContext(story = story)
                    return@map EpisodeArguments(
                            episodeId,
                            consumptionMode,
                            resetEndState,
                            eventProperties
                    )
                }
                .observeOn(schedulers.main())
    }

    /**
     * Subscribed once at construction; the interactor reads toggle requests and updates the
     * expanded relay.
     */
    private fun observeToggleEpisodesExpandedRequests(): Disposable {
        return episodesExpandedInteractor.toggle(
                toggleEpisodesExpandedRelay,
                episodesExpandedRelay
        )
                .subscribe()
                .addTo(disposable)
    }

    override fun onCleared() {
        // clear() disposes all gathered subscriptions, including the autoConnect connections, but
        // leaves the container reusable.
        disposable.clear()
    }

    /**
     * Event properties for a story carry only its content tags.
     */
    private fun eventContext(story: Story): EventProperties = eventProperties {
        contentTags(story.tags)
    }

    private fun getPagingData(storyId: String): Flowable<PagingData<StoryViewItem>> {
        // The factory builds a new data source on each invalidation. cachedIn ties the page cache
        // to viewModelScope, and mapAsync maps each item through mapToViewItem.
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = { getMoreFromAuthorDataSource(storyId) }
        ).flowable.cachedIn(viewModelScope).map { page ->
            page.mapAsync { item -> mapToViewItem(item) }
        }
    }

    private fun getMoreFromAuthorDataSource(
        storyId: String,
    ): PagedDataSource<StoryItem> {
        // Each page request passes its page index and size (10) to the repository for this story.
        return PagedDataSource(PageSize(10), { pageIndex, pageSize ->
            coreDataRepository.moreFromAuthor(
                storyId,
                pageIndex,
                pageSize,
            )
        })
    }

    @VisibleForTesting
    internal fun mapToViewItem(item: StoryItem): Single<StoryViewItem> {
        // Takes the first replayed progress set and maps on the computation scheduler.
        // firstOrError fails the item mapping if the progress stream completes empty.
        return storiesInProgress
            .firstOrError()
            .map { storyViewItemMapper.map(item, it) }
            .subscribeOn(schedulers.computation())
    }
}
