package net.solbeno.shortz.ads.controller

import android.view.ViewGroup
import io.reactivex.rxjava3.core.Completable

/**
 * BannerAdController is responsible for managing a banner ad. In particular,
 * [showAd] takes a [ViewGroup] into which the ad will be placed. Clients should also take care
 * to call [destroyAd] when the view is no longer to be displayed.
 */
interface BannerAdController {
    /**
     * The returned Completable does nothing until subscribed; it completes once the ad is placed
     * or reloaded.
     */
    fun showAd(adContainer: ViewGroup): Completable
    fun destroyAd(): Completable
}
