package net.solbeno.shortz.ads.controller

import android.app.Activity
import io.reactivex.rxjava3.core.Completable

/**
 * A Interstitial ad.
 */
interface InterstitialAdController {
    // TODO Avoid leaking Activity-instances.
    fun loadAd(activity: Activity): Completable

    /**
     * Shows the loaded ad if ready, otherwise starts a reload unless one is in flight.
     */
    fun showAd()

    fun destroyAd()
}
