/*
 * Warms the landing cache at app start. It takes the first recommended story ids and the first
 * interests, then requests page zero of the landing modules on the IO scheduler, and discards both
 * the result and any error.
 */
package net.solbeno.shortz.landing.apphook

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.config.api.AppHook
import net.solbeno.core.api.RxSchedulers
import net.solbeno.episodeprogress.api.recommender.ProgressBasedRecommender
import net.solbeno.paging.PageIndex
import net.solbeno.paging.PageSize
import net.solbeno.shortz.core.data.repository.CachedFirstPageLandingRepository
import net.solbeno.shortz.core.data.repository.InterestsRepository
import net.solbeno.shortz.landing.ui.LandingViewModel

@Singleton
class LandingPreFetchAppHook @Inject constructor(
    private val schedulers: RxSchedulers,
    private val recommender: ProgressBasedRecommender,
    private val landingRepository: CachedFirstPageLandingRepository,
    private val interestsRepository: InterestsRepository
) : AppHook {

    /**
     * Fire-and-forget: the returned Disposable is dropped and onErrorComplete swallows any
     * failure, so nothing is reported back to the caller.
     */
    override fun invoke(app: Application) {
        // firstElement turns each stream into a Maybe, so if either source completes without
        // emitting, no landing request is made.
        recommender.getRecommendedStoryIds()
            .firstElement()
            .flatMap { recommendedStoryIds ->
                interestsRepository.interests()
                    .firstElement()
                    .map { recommendedStoryIds to it }
            }
            .flatMapSingle { (recommendedStoryIds, interests) ->
                landingRepository.landingModules(
                    recommendedStoryIds,
                    interests,
                    PageIndex(0),
                    PageSize(LandingViewModel.PAGE_SIZE_LANDING)
                )
            }
            .subscribeOn(schedulers.io())
            .onErrorComplete()
            .subscribe()
    }
}
