/*
 * Implements the core story queries against service instances taken from Flowable streams, with
 * caching only for single stories. Each call uses firstOrError, so it takes the first service
 * emitted on subscription and fails if the stream completes empty. Module browsing also waits for
 * the first list of recommended story ids from the progress-based recommender and forwards it with
 * the thumbnail width and height. Author, similar and search lookups pass the portrait thumbnail
 * size as a string and are never cached.
 */
package net.solbeno.shortz.core.data.repository

import android.content.Context
import android.util.Size
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.episodeprogress.api.recommender.ProgressBasedRecommender
import net.solbeno.models.service.StoryItem
import net.solbeno.models.service.story.Story
import net.solbeno.paging.Page
import net.solbeno.paging.PageIndex
import net.solbeno.paging.PageSize
import net.solbeno.shortz.core.data.cache.StoryInMemoryCache
import net.solbeno.shortz.core.data.service.ModulesService
import net.solbeno.shortz.core.data.service.StoryService
import net.solbeno.ui.ktx.getPortraitThumbImageSize

class DefaultCoreDataRepository @Inject constructor(
    private val context: Context,
    private val storyCache: StoryInMemoryCache,
    private val recommender: ProgressBasedRecommender,
    private val storyService: Flowable<StoryService>,
    private val modulesService: Flowable<ModulesService>
) : CoreDataRepository {

    override fun story(storyId: String): Single<Story> {
        return storyCache
            .retrieve(storyId)
            .switchIfEmpty(
                storyService.firstOrError()
                    .flatMap {
                        // Stories are always requested with a fixed 360 by 240 size rather than
                        // the device thumbnail size, so cached entries do not depend on the
                        // screen.
                        val size = Size(360, 240)
                        it.story(storyId, size.toString())
                    }
                    .flatMap {
                        // Every fetched story is stored under its id, and the story is emitted
                        // only after the store completes.
                        storyCache.store(storyId, it).andThen(Single.just(it))
                    }
            )
    }

    override fun moduleStories(
        moduleId: String,
        pageIndex: PageIndex,
        pageSize: PageSize,
    ): Single<Page<StoryItem>> {
        // Read eagerly when moduleStories is called, before subscription, unlike the other
        // methods, which compute it inside flatMap.
        val size = getPortraitThumbImageSize(context)
        // The service and the recommender's first id list are paired so both reach browseModule;
        // if the recommender ends without emitting, the call fails.
        return modulesService.firstOrError()
            .flatMap { service ->
                recommender.getRecommendedStoryIds()
                    .firstOrError()
                    .map { service to it }
            }
            .flatMap { (service, storyIds) ->
                service.browseModule(
                    moduleId = moduleId,
                    pageIndex = pageIndex,
                    pageSize = pageSize,
                    thumbWidth = size.width,
                    thumbHeight = size.height,
                    storyIds
                )
            }
    }

    override fun moreFromAuthor(
        storyId: String,
        pageIndex: PageIndex,
        pageSize: PageSize
    ): Single<Page<StoryItem>> {
        return storyService.firstOrError().flatMap {
            it.moreFromAuthor(
                storyId,
                pageIndex,
                pageSize,
                getPortraitThumbImageSize(context).toString()
            )
        }
    }

    override fun similar(
        storyId: String,
        pageIndex: PageIndex,
        pageSize: PageSize
    ): Single<Page<StoryItem>> {
        return storyService.firstOrError().flatMap {
            it.similar(
                storyId,
                pageIndex,
                pageSize,
                getPortraitThumbImageSize(context).toString()
            )
        }
    }

    override fun searchStories(
        query: String,
        pageIndex: PageIndex,
        pageSize: PageSize
    ): Single<Page<StoryItem>> {
        // Unlike CachedFirstPageSearchRepository, this search never consults or fills a cache.
        return storyService.firstOrError().flatMap {
            it.search(
                query,
                pageIndex,
                pageSize,
                getPortraitThumbImageSize(context).toString()
            )
        }
    }
}
