/*
 * Retrofit definitions for story endpoints on relative paths. They fetch one story by id, plus
 * paged StoryItem lists for more stories from the same author, similar stories and a text search.
 */
package net.solbeno.shortz.core.data.service

import io.reactivex.rxjava3.core.Single
import net.solbeno.models.service.StoryItem
import net.solbeno.models.service.story.Story
import net.solbeno.paging.Page
import net.solbeno.paging.PageIndex
import net.solbeno.paging.PageSize
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StoryService {
    @GET("{storyId}")
    fun story(
        @Path("storyId") storyId: String,
        @Query("episodes_image_size") episodesImageSize: String?,
    ): Single<Story>

    @GET("{storyId}/more-from-author")
    fun moreFromAuthor(
        @Path("storyId") storyId: String,
        @Query("page") pageIndex: PageIndex,
        @Query("size") pageSize: PageSize,
        @Query("image_size") imageSize: String,
    ): Single<Page<StoryItem>>

    @GET("{storyId}/similar")
    fun similar(
        @Path("storyId") storyId: String,
        @Query("page") pageIndex: PageIndex,
        @Query("size") pageSize: PageSize,
        @Query("image_size") imageSize: String,
    ): Single<Page<StoryItem>>

    /**
     * The query text is sent URL-encoded as the query parameter.
     */
    @GET("search")
    fun search(
        @Query("query") query: String,
        @Query("page") pageIndex: PageIndex,
        @Query("size") pageSize: PageSize,
        @Query("image_size") imageSize: String,
    ): Single<Page<StoryItem>>
}
