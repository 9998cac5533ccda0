/*
 * Runs an empty-query, first-page story search through the caching repository when the application
 * starts, on the IO scheduler.
 */
package net.solbeno.shortz.search.apphook

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.config.api.AppHook
import net.solbeno.core.api.RxSchedulers
import net.solbeno.paging.PageIndex
import net.solbeno.paging.PageSize
import net.solbeno.shortz.core.data.repository.CachedFirstPageSearchRepository
import net.solbeno.shortz.search.ui.SearchViewModel

@Singleton
class SearchPreFetchAppHook @Inject constructor(
    private val schedulers: RxSchedulers,
    private val searchRepository: CachedFirstPageSearchRepository
) : AppHook {
    override operator fun invoke(app: Application) {
        // Page 0 with the search screen's page size; onErrorComplete turns any failure into
        // completion, so the bare subscribe() has no error left to report.
        searchRepository.searchStories(
            query = "",
            pageIndex = PageIndex(0),
            pageSize = PageSize(SearchViewModel.PAGE_SIZE_SEARCH)
        )
            .subscribeOn(schedulers.io())
            .onErrorComplete()
            .subscribe()
    }
}
