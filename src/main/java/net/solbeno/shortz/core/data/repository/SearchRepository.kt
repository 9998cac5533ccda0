/*
 * Declares paged story search by query text, returning one Page of StoryItem for each requested
 * index and size.
 */
package net.solbeno.shortz.core.data.repository

import io.reactivex.rxjava3.core.Single
import net.solbeno.models.service.StoryItem
import net.solbeno.paging.Page
import net.solbeno.paging.PageIndex
import net.solbeno.paging.PageSize

interface SearchRepository {
    fun searchStories(
        query: String,
        pageIndex: PageIndex,
        pageSize: PageSize,
    ): Single<Page<StoryItem>>
}
