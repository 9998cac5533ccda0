/*
 * Exposes recommended story IDs as a Flowable that can emit updated lists.
 */
package net.solbeno.episodeprogress.api.recommender

import io.reactivex.rxjava3.core.Flowable

interface ProgressBasedRecommender {

  fun getRecommendedStoryIds(): Flowable<List<String>>
}
