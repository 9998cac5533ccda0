/*
 * Drives a paged story search screen. Queries enter queryRelay from the screen arguments, submits,
 * tag clicks, back presses and clears. searchReadyQuery filters and debounces them, and each
 * surviving query switches to a fresh Pager whose items are mapped to view items. The query, its
 * history and its paging data are written into viewStateRelay, which every handler reads and
 * rewrites; the public appearance and data streams are split from one shared replayed viewState.
 * One-off UI actions go through viewEffectRelay, and initWith must run first so there is a state
 * to update.
 */
package net.solbeno.shortz.search.ui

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
import kotlinx.coroutines.ExperimentalCoroutinesApi
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.models.service.StoryItem
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.NavOptions
import net.solbeno.nav.api.arguments.LandingArguments
import net.solbeno.nav.api.arguments.SearchArguments
import net.solbeno.nav.api.arguments.SettingsArguments
import net.solbeno.nav.api.arguments.StoryArguments
import net.solbeno.paging.DataSourceState
import net.solbeno.paging.PageSize
import net.solbeno.paging.PagedDataSource
import net.solbeno.shortz.core.data.repository.SearchRepository
import net.solbeno.shortz.search.logging.SearchLogger
import net.solbeno.shortz.search.ui.mapper.StorySearchViewItemMapper
import net.solbeno.shortz.search.ui.model.SearchQuery
import net.solbeno.shortz.search.ui.model.StorySearchViewItem
import timber.log.Timber
import java.util.Deque
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchViewModel @Inject constructor(
    private val schedulers: RxSchedulers,
    private val searchLogger: SearchLogger,
    private val mapper: StorySearchViewItemMapper,
    private val searchRepository: SearchRepository
) : ViewModel() {

    /**
     * Becomes true when the screen opens from "Content Info Screen" or after logSearch has handled
     * any query; while it is false, an empty first search is not logged.
     */
    private var logNextSearch = false
    /**
     * Content of the last query seen by logSearch. It is null until the first one, which selects
     * initialOrigin as the logged origin, and it stops later pages of the same query from logging
     * again.
     */
    private var lastLoggedQuery: String? = null
    private val viewEffectRelay: FlowableProcessorFacade<ViewEffect> =
        PublishRelay.create<ViewEffect>().toSerializedBuffered()
    /**
     * Holds the latest ViewState; every handler reads it, copies it and pushes the result back, so
     * it is the single source of screen state.
     */
    private val viewStateRelay: FlowableProcessorFacade<ViewState> =
        BehaviorRelay.create<ViewState>().toSerializedBuffered()
    /**
     * Subscribed twice by searchReadyQuery: once for the first value and once for the debounced
     * rest.
     */
    private val queryRelay: FlowableProcessorFacade<SearchQuery> =
        BehaviorRelay.create<SearchQuery>().toSerializedBuffered()
    /**
     * Origin reported with the first logged search; set by initWith, defaulting to "Search".
     */
    private lateinit var initialOrigin: String

    private val disposable = CompositeDisposable()

    /**
     * switchMap drops the previous query's paging stream as soon as a newer query passes, so pages
     * of an old query never reach the state.
     */
    private val queriedPagingData: Flowable<Pair<SearchQuery, PagingData<StorySearchViewItem>>> =
        searchReadyQuery()
            .doOnNext { Timber.d("Performing search for query: $it") }
            .switchMap { query -> getPagingData(query).map { query to it } }

    /**
     * Each new query first merges its paging data into the relay, then the stream switches to the
     * relay so every later state change is seen. The relay replays its latest value, so the
     * just-written state arrives at once. replay(1).autoConnect(1) shares one upstream among all
     * subscribers, connecting on the first and staying connected until onCleared clears
     * disposable.
     */
    private val viewState: Flowable<ViewState> = queriedPagingData
        .observeOn(schedulers.computation())
        .flatMapMaybe { (query, pagingData) ->
            updateViewStateOnQueryChange(query, pagingData)
        }
        .switchMap { viewStateRelay.asFlowable() }
        .distinctUntilChanged()
        .replay(1)
        .autoConnect(1) { disposable.add(it) }

    val viewEffect: Flowable<ViewEffect> = viewEffectRelay.asFlowable()
        .observeOn(schedulers.main())

    /**
     * Split from the data stream so an appearance change does not re-emit data and vice versa;
     * data class equality drives distinctUntilChanged.
     */
    val appearanceViewState: Flowable<ViewState.Appearance> = viewState
        .map { it.appearance }
        .distinctUntilChanged()
        .observeOn(schedulers.main())

    val dataViewState: Flowable<ViewState.Data> = viewState
        .map { it.data }
        .distinctUntilChanged()
        .observeOn(schedulers.main())

    /**
     * The initial state must be pushed before the query, because updateViewStateOnQueryChange
     * waits for the relay's first element.
     */
    fun initWith(args: SearchArguments) {
        logNextSearch = args.origin == "Content Info Screen"
        viewStateRelay.onNext(buildInitialViewState(args.query))
        initialOrigin = args.origin ?: "Search"
        // isInSyncWithUi false marks the search as not manual when it is logged.
        queryRelay.onNext(SearchQuery(args.query, false))
    }

    /**
     * isInSyncWithUi true makes logSearch report this search as manual.
     */
    fun onQuerySubmit(query: String) {
        queryRelay.onNext(SearchQuery(query, isInSyncWithUi = true))
    }

    /**
     * Nothing happens until the returned Completable is subscribed; it then rewrites the
     * appearance once from the current state. The empty view shows only when the current query is
     * the newest history entry: history [a, ab] with query ab and an Empty state shows the empty
     * view for ab.
     */
    fun onDataSourceStateChange(dataSourceState: DataSourceState): Completable {
        return viewState.firstElement()
            .doOnSuccess { viewState ->
                val isQueryInHistory = viewState.data.queryHistory.isNotEmpty()
                        && viewState.data.queryHistory.last == viewState.data.query.content
                val showEmptyView = dataSourceState is DataSourceState.Empty && isQueryInHistory
                val newAppearanceState = viewState.appearance.copy(
                    showProgressBar = dataSourceState is DataSourceState.Loading,
                    showError = dataSourceState is DataSourceState.Failure,
                    showEmptyView = showEmptyView,
                    emptyViewQuery = if (showEmptyView) viewState.data.query.content else "",
                )
                viewStateRelay.onNext(viewState.copy(appearance = newAppearanceState))
            }
            .doOnSuccess {
                // With a page size of 15, a success of 15 items or fewer means only the first page
                // is loaded, so the list scrolls to the top for a fresh result but not after 30
                // items are appended.
                if (dataSourceState is DataSourceState.Success &&
                    dataSourceState.itemCount <= PAGE_SIZE_SEARCH) {
                    viewEffectRelay.onNext(ViewEffect.ScrollToTop)
                }
            }
            .ignoreElement()
    }

    fun onSearchItemClick(item: StorySearchViewItem) {
        viewEffectRelay.onNext(
            ViewEffect.Navigate(args = StoryArguments(itemId = item.id, origin = "Search"))
        )
    }

    fun onTagClick(tag: String) {
        // Clear the input focus before changing the query.
        viewEffectRelay.onNext(ViewEffect.ClearInputFocus)
        // A tag is a programmatic query; being after the first value, it goes through the 300 ms
        // debounce.
        queryRelay.onNext(SearchQuery(tag, false))
    }

    fun onHomeMenuClick() {
        viewEffectRelay.onNext(
            ViewEffect.Navigate(
                args = LandingArguments(origin = "Search"),
                options = NavOptions(restoreFromBackstack = true)
            )
        )
        searchLogger.logNavigateToHome()
    }

    /**
     * A blank query on an unfocused field only requests focus. Otherwise the query is blanked in
     * the state only: queryRelay is untouched, so no new search runs and the current results stay.
     */
    fun onSearchMenuClick(hasInputFocus: Boolean): Completable {
        return viewState.firstElement()
            .doOnSuccess { viewState ->
                if (viewState.data.query.content.isBlank() && !hasInputFocus) {
                    viewEffectRelay.onNext(ViewEffect.SetInputFocus)
                } else {
                    val newDataState = viewState.data.copy(query = SearchQuery("", false))
                    viewStateRelay.onNext(viewState.copy(data = newDataState))
                    viewEffectRelay.onNext(ViewEffect.ClearInputFocus)
                }
            }
            .ignoreElement()
    }

    fun onSettingsMenuClick() {
        viewEffectRelay.onNext(ViewEffect.Navigate(SettingsArguments))
    }

    /**
     * Example: history [a, b, c] drops c and sends b with history [a]; when b's search lands,
     * getUpdatedQueryHistory appends b, giving [a, b]. A history of one entry or fewer leaves the
     * screen instead.
     */
    fun onBackPressed(): Completable {
        return viewState.firstElement()
            .doOnSuccess { viewState ->
                val history = LinkedList(viewState.data.queryHistory)
                // The last entry is the current query; the one before it is the previous query,
                // which is re-added to the history once its search is performed.
                if (history.size > 1) {
                    history.removeLast()
                    val previousValue = history.removeLast()
                    queryRelay.onNext(
                        SearchQuery(
                            content = previousValue,
                            isInSyncWithUi = false,
                            history = history
                        )
                    )
                } else {
                    viewEffectRelay.onNext(ViewEffect.NavigateBack)
                }
            }
            .ignoreElement()
    }

    /**
     * An empty query passes the blank filter in searchReadyQuery, and is added to the history only
     * when the history is empty.
     */
    fun clearQuery() {
        queryRelay.onNext(SearchQuery("", false))
    }

    fun logView(origin: String) {
        searchLogger.logView(origin)
    }

    /**
     * The first query searches at once; later ones wait 300 ms without a newer value, so typing
     * "a" then "ab" quickly searches only "ab". Single-character queries are dropped, and
     * distinctUntilChanged compares only content, so a query differing just in its flags or
     * history is dropped too.
     */
    private fun searchReadyQuery(): Flowable<SearchQuery> {
        return Flowable.merge(
            queryRelay.asFlowable().take(1),
            queryRelay.asFlowable().skip(1).debounce(300L, TimeUnit.MILLISECONDS, schedulers.computation())
        )
            // Only search blank queries or queries with at least 2 characters.
            .filter { it.content.isBlank() || it.content.length >= 2 }
            // Only perform search if the query is different from the previous.
            .distinctUntilChanged { oldQuery, newQuery ->
                oldQuery.content == newQuery.content
            }
    }

    /**
     * The history starts empty; the clear icon shows only for a non-blank query, and the search
     * icon always shows.
     */
    private fun buildInitialViewState(s: String): ViewState {
        val hasQuery = s.isNotBlank()
        return ViewState(
            appearance = ViewState.Appearance(
                showClearIcon = hasQuery,
                showSearchIcon = true
            ),
            data = ViewState.Data(
                query = SearchQuery(s, false)
            )
        )
    }

    /**
     * A history carried by the query, which only onBackPressed sets, replaces the stored one. The
     * empty view is hidden until onDataSourceStateChange reports the new result.
     */
    private fun updateViewStateOnQueryChange(
        query: SearchQuery,
        pagingData: PagingData<StorySearchViewItem>
    ): Maybe<ViewState> {
        return viewStateRelay.asFlowable().firstElement()
            .doOnSuccess { viewState ->
                val history = query.history ?: viewState.data.queryHistory
                val updatedQueryHistory = getUpdatedQueryHistory(history, query.content)
                val newDataState = viewState.data.copy(
                    query = query,
                    queryHistory = updatedQueryHistory,
                    pagingData = pagingData
                )
                // The updated history always has at least one entry, so exactly one of the search
                // and back icons shows.
                val showSearchIcon = updatedQueryHistory.size == 1
                val showBackIcon = updatedQueryHistory.size > 1
                val showClearIcon = query.content.isNotEmpty()
                val newAppearanceState = viewState.appearance.copy(
                    showClearIcon = showClearIcon,
                    showSearchIcon = showSearchIcon,
                    showBackIcon = showBackIcon,
                    showEmptyView = false
                )
                viewStateRelay.onNext(
                    viewState.copy(appearance = newAppearanceState, data = newDataState))
            }
    }

    /**
     * Works on a copy and appends s when the list is empty, or when s is non-empty and differs
     * from the last entry. Examples: [] with "" gives [""]; [a] with a stays [a]; [a] with ""
     * stays [a].
     */
    private fun getUpdatedQueryHistory(
        deque: Deque<String>,
        s: String
    ): Deque<String> {
        val list = LinkedList(deque)
        if (list.isEmpty() || (s.isNotEmpty() && s != list.last)) {
            list.add(s)
        }
        return list
    }

    /**
     * A new Pager is built for each query. cachedIn keeps loaded pages for re-subscribers until
     * viewModelScope ends, and mapAsync maps each item through a Single on the computation
     * scheduler.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getPagingData(
        query: SearchQuery
    ): Flowable<PagingData<StorySearchViewItem>> {
        return Pager(
            PagingConfig(PAGE_SIZE_SEARCH)
        ) {
            getSearchDataSource(query)
        }.flowable
            .map { pagingData ->
                pagingData.mapAsync { mapToViewItem(it) }
            }.cachedIn(viewModelScope)
    }

    /**
     * Every page load calls the repository with its page index and size, and logs on each success;
     * logSearch removes the repeats.
     */
    private fun getSearchDataSource(query: SearchQuery): PagedDataSource<StoryItem> {
        return PagedDataSource(PageSize(PAGE_SIZE_SEARCH)) { pageIndex, pageSize ->
            searchRepository.searchStories(query.content, pageIndex, pageSize)
                .doOnSuccess { logSearch(query, totalResults = it.totalResults) }
        }
    }

    private fun mapToViewItem(item: StoryItem): Single<StorySearchViewItem> {
        return Single.fromCallable {
            mapper.map(item)
        }.subscribeOn(schedulers.computation())
    }

    /**
     * After the first call for a query, further pages of it return here. Even a skipped initial
     * empty search sets lastLoggedQuery and logNextSearch, so the next query logs with origin
     * "Search".
     */
    private fun logSearch(query: SearchQuery, totalResults: Int) {
        if (lastLoggedQuery == query.content) return
        if (!isInitialEmptySearch(query.content)) {
            searchLogger.logSearch(
                query = query.content,
                isManual = query.isInSyncWithUi,
                count = totalResults,
                origin = if (lastLoggedQuery == null) initialOrigin else "Search"
            )
        }
        lastLoggedQuery = query.content
        logNextSearch = true
    }

    /**
     * True only for an empty query before anything was logged, when the screen did not open from
     * "Content Info Screen".
     */
    private fun isInitialEmptySearch(query: String) =
        !logNextSearch && lastLoggedQuery == null && query.isEmpty()


    /**
     * Disposes the shared viewState connection added by autoConnect.
     */
    override fun onCleared() {
        disposable.clear()
    }

    companion object {
        /**
         * Used as the Pager and data source page size and as the threshold for scrolling to the
         * top.
         */
        const val PAGE_SIZE_SEARCH = 15
    }

    data class ViewState(
        val appearance: Appearance,
        val data: Data
    ) {
        data class Appearance(
            val showClearIcon: Boolean = false,
            val showSearchIcon: Boolean = false,
            val showBackIcon: Boolean = false,
            val showProgressBar: Boolean = false,
            val showError: Boolean = false,
            val showEmptyView: Boolean = false,
            val emptyViewQuery: String = ""
        )

        /**
         * queryHistory is ordered oldest first; its last entry is the current query.
         */
        data class Data(
            val query: SearchQuery,
            val queryHistory: Deque<String> = LinkedList(),
            val pagingData: PagingData<StorySearchViewItem> = PagingData.empty()
        )
    }

    sealed class ViewEffect {
        data class Navigate(
            val args: NavArguments,
            val options: NavOptions = NavOptions.NONE
        ) : ViewEffect()
        object NavigateBack : ViewEffect()
        object ScrollToTop : ViewEffect()
        object ClearInputFocus : ViewEffect()
        object SetInputFocus : ViewEffect()
    }
}
