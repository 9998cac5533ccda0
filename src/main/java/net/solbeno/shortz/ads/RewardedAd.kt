/*
 * Declares a rewarded-ad source keyed by ad unit id: callers load, check and show ads, and observe
 * each ad's lifecycle as State events on one Flowable.
 */
package net.solbeno.shortz.ads

import io.reactivex.rxjava3.core.Flowable

interface RewardedAd {

    fun hasAd(adUnitId: String): Boolean

    fun loadAd(adUnitId: String)

    fun showAd(adUnitId: String, customData: String)

    fun state(): Flowable<State>

    sealed class State {
        data class Loaded(val adUnitId: String) : State()
        data class Showing(val adUnitId: String) : State()
        // Unlike the other states, completion carries a set of ad unit ids rather than one.
        data class Completed(val adUnitIds: Set<String>) : State()
        data class Closed(val adUnitId: String, val adCompleted: Boolean) : State()
        data class Clicked(val adUnitId: String) : State()
        data class NoFill(val adUnitId: String) : State()
        data class Error(val adUnitId: String, val exception: Exception) : State()
    }

}
