/*
 * Retrofit definition for browsing one module's stories page by page. The module id fills the path
 * before /browse, and paging, thumbnail size and last-read ids are query parameters.
 */
package net.solbeno.shortz.core.data.service

import io.reactivex.rxjava3.core.Single
import net.solbeno.models.service.StoryItem
import net.solbeno.paging.Page
import net.solbeno.paging.PageIndex
import net.solbeno.paging.PageSize
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ModulesService {
    @GET("{moduleId}/browse")
    fun browseModule(
        @Path("moduleId") moduleId: String,
        @Query("page") pageIndex: PageIndex,
        @Query("size") pageSize: PageSize,
        @Query("thumbWidth") thumbWidth: Int,
        @Query("thumbHeight") thumbHeight: Int,
        @Query("lastRead") lastReadStoryIds: List<String>,
    ): Single<Page<StoryItem>>
}
