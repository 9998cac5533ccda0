/*
 * Adapts a page-fetching function to Paging's RxPagingSource, keyed by page number starting at
 * zero. Each load passes its key as a PageIndex together with the fixed pageSize. It wraps the
 * page's results in a LoadResult.Page with no previous key, so loading only moves forward.
 */
package net.solbeno.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import io.reactivex.rxjava3.core.Single

class PagedDataSource<T : Any> private constructor(
    override val pageSize: PageSize,
    override val fetcher: (PageIndex, PageSize) -> Single<out Page<T>>
) :
    RxPagingSource<Int, T>(), PagedSource<T> {

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = state.anchorPosition

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, T>> {

        // The first load has no key, so it fetches page 0.
        val nextPageNumber = params.key ?: 0

        return fetcher(PageIndex(nextPageNumber), pageSize).map<LoadResult<Int, T>> {
            LoadResult.Page(
                data = it.results,
                prevKey = null,
                nextKey = when {
                    // A short page ends paging. With a page size of 20, 20 results give a next key
                    // of n + 1, while 19 give null. A full final page therefore causes one more
                    // fetch.
                    it.results.size < pageSize.value -> null
                    else -> nextPageNumber + 1
                }
            )
        }.onErrorResumeNext {
            // A failed fetch becomes LoadResult.Error instead of a failed Single.
            Single.just(LoadResult.Error(it))
        }
    }

    // Callers build a source positionally or with these names, and with the names below.
    companion object {
        /**
         * Lets callers write PagedDataSource(size, loader) even though the constructor is private.
         */
        operator fun <T : Any> invoke(pageSize: PageSize, loadSingle: (PageIndex, PageSize) -> Single<out Page<T>>) =
            PagedDataSource(pageSize, loadSingle)
    }
}

operator fun <T : Any> PagedDataSource.Companion.invoke(defaultPageSize: PageSize, singlePageLoader: (PageIndex, PageSize) -> Single<out Page<T>>) =
    PagedDataSource(pageSize = defaultPageSize, loadSingle = singlePageLoader)
