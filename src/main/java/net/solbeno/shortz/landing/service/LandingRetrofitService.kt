/*
 * Retrofit definition for fetching one page of landing modules by a relative path id.
 */
package net.solbeno.shortz.landing.service

import io.reactivex.rxjava3.core.Single
import net.solbeno.models.service.Module
import net.solbeno.paging.Page
import net.solbeno.paging.PageIndex
import net.solbeno.paging.PageSize
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LandingRetrofitService {

    /**
     * The id fills the whole relative path, and Retrofit repeats the lastRead query parameter once
     * for each list element.
     */
    @GET("{id}")
    fun landing(
        @Path("id") id: String,
        @Query("page") pageIndex: PageIndex,
        @Query("size") pageSize: PageSize,
        @Query("thumbWidth") thumbWidth: Int,
        @Query("thumbHeight") thumbHeight: Int,
        @Query("lastRead") lastReadStoryIds: List<String>
    ): Single<Page<Module>>
}
