/*
 * Builds the landing screen's paged list of modules and turns user actions on that screen into
 * navigation requests. Recommended story ids and the user's interests feed a pager whose data
 * source loads modules from the landing repository. Each loaded module is mapped to a view item
 * together with the cached list of stories in progress. Clicks push navigation arguments into a
 * relay, which the UI observes on the main scheduler, and layout focus changes drive the carousel
 * animation flag. Calling init early starts the in-progress stream, so its cache is filled before
 * pages are mapped.
 */
package net.solbeno.shortz.landing.ui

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

import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.core.ktx.retryIfNetworkUnavailable
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.episodeprogress.api.recommender.ProgressBasedRecommender
import net.solbeno.models.service.Module
import net.solbeno.models.service.story.Interest
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.arguments.BrowseStoriesArguments
import net.solbeno.network.api.NetworkApi
import net.solbeno.network.api.RxNetworks
import net.solbeno.paging.PageSize
import net.solbeno.paging.PagedDataSource
import net.solbeno.shortz.core.data.repository.EpisodeRepository
import net.solbeno.shortz.core.data.repository.InterestsRepository
import net.solbeno.shortz.core.data.repository.LandingRepository
import net.solbeno.shortz.ui.mapper.ModuleViewItemMapper
import net.solbeno.shortz.ui.model.module.ModulePromoViewItem
import net.solbeno.shortz.ui.model.module.ModuleStoryListViewItem
import net.solbeno.shortz.ui.model.module.ModuleViewItem
import net.solbeno.shortz.ui.model.promo.PromoViewItem
import net.solbeno.shortz.ui.model.story.StoryViewItem
import net.solbeno.shortz.ui.navigation.NavArgumentsResolver
import net.solbeno.shortz.ui.viewholder.promo.PromoItemRequestType
import net.solbeno.ui.core.util.DeeplinkOpener

class LandingViewModel @Inject constructor(
    private val schedulers: RxSchedulers,
    private val landingRepository: LandingRepository,
    private val episodeRepository: EpisodeRepository,
    private val interestsRepository: InterestsRepository,
    private val networkApi: NetworkApi,
    private val episodeProgress: EpisodeProgress,
    private val moduleViewItemMapper: ModuleViewItemMapper,
    internal val navArgsResolver: NavArgumentsResolver,
    private val deeplinkOpener: DeeplinkOpener,
    private val recommender: ProgressBasedRecommender,
) : ViewModel() {

    /**
     * Serialized publish relay, so clicks and promo callbacks from different threads can emit
     * without overlapping; subscribers only see requests sent after they subscribe.
     */
    internal val navigationRelay: FlowableProcessorFacade<NavArguments> =
        PublishRelay.create<NavArguments>().toSerializedBuffered()
    /**
     * A behavior relay replays the latest focus value, so a carousel observer that subscribes late
     * still gets the current state.
     */
    private val layoutFocusRelay = BehaviorRelay.create<Boolean>().toSerializedBuffered()

    private val disposable = CompositeDisposable()

    /**
     * Shares one upstream subscription and keeps the latest list for later subscribers.
     * autoConnect(1) connects on the first subscriber and adds the connection to the composite, so
     * onCleared stops it.
     */
    private val storiesInProgress = episodeProgress.allStoriesInProgressDistinctUpdates()
        .replay(1)
        .autoConnect(1, disposable::add)

    /**
     * A changed list of recommended ids resubscribes to interests, and each interests emission
     * builds a new pager; switchMap drops the previous pager, so only the newest inputs produce
     * pages. replay(1) gives a re-subscribing UI the last PagingData without restarting the chain.
     */
    val state: Flowable<PagingData<ModuleViewItem>> = recommender.getRecommendedStoryIds()
        .distinctUntilChanged()
        .switchMap { recommendedStoryIds ->
            interestsRepository.interests().map { interests ->
                Pair(recommendedStoryIds, interests)
            }
        }
        .switchMap { (recommendedStoryIds, interests) ->
            getPagingData(recommendedStoryIds, interests)
        }
        .replay(1)
        .autoConnect(1, disposable::add)
        .observeOn(schedulers.main())
    val navigationRequests: Flowable<NavArguments> = navigationRelay
        .asFlowable()
        .observeOn(schedulers.main())

    /**
     * Repeated focus values collapse, so true, true, false emits only true then false.
     */
    val carouselAnimationEnabled: Flowable<Boolean> = layoutFocusRelay
        .asFlowable()
        .distinctUntilChanged()
        .observeOn(schedulers.main())

    /**
     * Subscribing here connects the shared stream early, so mapToViewItem finds a cached value.
     * The subscription is held in the composite until onCleared.
     */
    fun init() {
        storiesInProgress.subscribe().addTo(disposable)
    }

    fun onLayoutFocusChange(focused: Boolean) {
        layoutFocusRelay.onNext(focused)
    }

    /**
     * Both this method and onContinueReadingInfoClick resolve arguments with forStoryItem, so both
     * lead to the same destination.
     */
    fun onStoryItemClick(module: ModuleViewItem, story: StoryViewItem, position: Int) {
        navigationRelay.onNext(navArgsResolver.forStoryItem(story, module, position))
    }

    fun onBrowseStoryModuleListClick(module: ModuleStoryListViewItem) {
        navigationRelay.onNext(
            BrowseStoriesArguments(
                module.id,
                module.title,
                "Home Screen"
            )
        )
    }

    fun onContinueReadingInfoClick(module: ModuleViewItem, story: StoryViewItem, position: Int) {
        navigationRelay.onNext(
            navArgsResolver.forStoryItem(
                story,
                module,
                position
            )
        )
    }

    fun onPromoListItemClick(item: PromoViewItem) {
        deeplinkOpener.open(item.deeplink)
    }

    /**
     * Nothing runs until the caller subscribes to the returned Completable. The navigation request
     * is emitted only after the episode lookup and the text consumption mode both succeed. The
     * lookups run on the io scheduler and completion is delivered on main.
     */
    fun onPromoItemClick(item: ModulePromoViewItem, requestType: PromoItemRequestType): Completable {
        return episodeProgress
            .lastProgressedEpisodeUuid(item.itemId)
            .flatMapCompletable { episodeId ->
                episodeRepository
                    .defaultTextConsumptionMode()
                    .doOnSuccess {
                        navigationRelay.onNext(
                            navArgsResolver.forPromoItem(
                                item, requestType, episodeId, it
                            )
                        )
                    }
                    .ignoreElement()
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    /**
     * Unlike onPromoItemClick, this sets no schedulers, so it runs on whatever thread the caller
     * subscribes on.
     */
    fun onContinueReadingStoryClick(
        module: ModuleViewItem,
        story: StoryViewItem,
        position: Int
    ): Completable {
        return episodeRepository
            .defaultTextConsumptionMode()
            .doOnSuccess {
                navigationRelay.onNext(
                    navArgsResolver.forContinueReadingStoryItem(
                        module,
                        story,
                        position,
                        it
                    )
                )
            }
            .ignoreElement()
    }

    /**
     * Clearing the composite disposes the replay connections of storiesInProgress and state, as
     * well as the init subscription.
     */
    override fun onCleared() {
        disposable.clear()
    }

    private fun getPagingData(
        recommendedStoryIds: List<String>,
        interests: Collection<Interest>
    ): Flowable<PagingData<ModuleViewItem>> {
        // cachedIn is applied before the mapping, so the cached raw pages are shared and the
        // module mapping runs again for each emitted PagingData.
        return Pager(
            config = PagingConfig(PAGE_SIZE_LANDING),
            pagingSourceFactory = {
                getStoriesDataSource(recommendedStoryIds, interests)
            },
        )
            .flowable
            .cachedIn(viewModelScope)
            .map { pagingData ->
                pagingData.mapAsync { module ->
                    mapToViewItem(module)
                }
            }
    }

    /**
     * Each call returns a new source, which the pager needs whenever it invalidates and reloads.
     */
    private fun getStoriesDataSource(
        recommendedStoryIds: List<String>,
        interests: Collection<Interest>
    ): PagedDataSource<Module> {
        return PagedDataSource(
            pageSize = PageSize(PAGE_SIZE_LANDING),
            loadSingle = { offset, limit ->
                landingRepository
                    .landingModules(recommendedStoryIds, interests, offset, limit)
                    // Retries only on error, once the network is available again.
                    .retryIfNetworkUnavailable(networkApi.networks().networkState()
                        .map { it is RxNetworks.State.Available }) { false }
            }
        )
    }

    /**
     * Takes only the current cached list of stories in progress, so a module keeps the progress it
     * had when it was mapped. The mapping runs on the computation scheduler.
     */
    private fun mapToViewItem(module: Module): Single<ModuleViewItem> {
        return storiesInProgress
            .firstOrError()
            .map { stories -> moduleViewItemMapper.map(module, stories) }
            .subscribeOn(schedulers.computation())
    }

    companion object {
        /**
         * Used both as the PagingConfig page size and as the data source's PageSize, so loads and
         * pager requests use the same size.
         */
        const val PAGE_SIZE_LANDING = 20
    }
}
