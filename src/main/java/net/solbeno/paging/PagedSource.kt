/*
 * Shared contract: a fixed page size and a function that fetches pages.
 */
package net.solbeno.paging

import io.reactivex.rxjava3.core.Single

interface PagedSource<T : Any> {
    val fetcher: (PageIndex, PageSize) -> Single<out Page<T>>
    val pageSize: PageSize
}
