/*
 * Declares how rewarded ads are loaded and shown: loading reports only completion or failure
 * through a Completable, while showing streams AdState values through a Flowable, each value
 * carrying an ad unit id.
 */
package net.solbeno.shortz.ads.controller

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import net.solbeno.shortz.ads.model.AdTrigger

interface RewardedAdController {

    fun loadAd(trigger: AdTrigger): Completable

    /**
     * Unlike loadAd, the trigger may be null here.
     */
    fun showAd(contentId: String, trigger: AdTrigger?): Flowable<AdState>

    /**
     * Sealed, so a when over AdState can be exhaustive without an else branch.
     */
    sealed class AdState(open val adUnitId: String) {
        data class Loading(override val adUnitId: String): AdState(adUnitId)
        data class Loaded(override val adUnitId: String) : AdState(adUnitId)
        data class Showing(override val adUnitId: String) : AdState(adUnitId)
        data class Completed(override val adUnitId: String, val adViewId: String) : AdState(adUnitId)
        data class Closed(override val adUnitId: String, val adCompleted: Boolean) : AdState(adUnitId)
        data class Clicked(override val adUnitId: String) : AdState(adUnitId)
        data class NoFill(override val adUnitId: String) : AdState(adUnitId)
        data class Error(override val adUnitId: String, val exception: Exception) : AdState(adUnitId)
    }
}
