/*
 * Retrofit definition of the landing request. The id fills the relative path, and paging,
 * thumbnail size, last-read story ids and interests go as query parameters.
 */
package net.solbeno.shortz.core.data.service

import io.reactivex.rxjava3.core.Single
import net.solbeno.models.service.Module
import net.solbeno.paging.Page
import net.solbeno.paging.PageIndex
import net.solbeno.paging.PageSize
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LandingService {
    @GET("{id}")
    fun landing(
        @Path("id") id: String,
        @Query("page") pageIndex: PageIndex,
        @Query("size") pageSize: PageSize,
        @Query("thumbWidth") thumbWidth: Int,
        @Query("thumbHeight") thumbHeight: Int,
        @Query("lastRead") lastReadStoryIds: List<String>,
        @Query("interests") interests: List<String>,
    ): Single<Page<Module>>
}
