/*
 * Loads and shows one MoPub interstitial, shared as a singleton. loadAd resolves the interstitial
 * ad unit id and, on the main thread, creates an ad for the given activity, flags it as loading
 * and starts the load. The inner listener clears that flag when the ad loads or fails. showAd
 * reads the flag to decide whether to request another load. Once a shown ad is dismissed, the
 * listener reloads the same instance.
 */
package net.solbeno.shortz.ads.controller

import android.app.Activity
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.core.api.RxSchedulers
import net.solbeno.shortz.ads.AdUnitRepository
import net.solbeno.shortz.ads.model.AdProvider
import net.solbeno.shortz.ads.model.AdType

@Singleton
class MoPubInterstitialAdController @Inject constructor(
    private val schedulers: RxSchedulers,
    private val adUnitRepository: AdUnitRepository
) : InterstitialAdController {

    /**
     * Each successful loadAd overwrites this with a new instance.
     */
    var interstitialAd: MoPubInterstitial? = null
    var interstitialLoading = false

    // TODO Avoid leaking Activity-instances.
    override fun loadAd(activity: Activity): Completable {
        return adUnitRepository.findAdUnitId(AdProvider.MOPUB, AdType.INTERSTITIAL)
            .observeOn(schedulers.main())
            .doOnSuccess { adUnitId ->
                MoPubInterstitial(activity, adUnitId).let { ad ->
                    interstitialLoading = true
                    interstitialAd = ad
                    ad.interstitialAdListener = MoPubInterstitialListener()
                    ad.load()
                }
            }
            .ignoreElement()
    }

    /**
     * Ready: the ad is shown. Not ready and still loading: nothing happens. Not ready after a
     * failed load: the flag is false, so a new load is requested.
     */
    override fun showAd() {
        interstitialAd?.let {
            if (it.isReady) {
                it.show()
            } else if (!interstitialLoading) {
                it.load()
            }
        }
    }

    override fun destroyAd() {
        interstitialAd?.destroy()
    }

    /**
     * Declared inner so its callbacks can write the controller's interstitialLoading and read
     * interstitialAd.
     */
    private inner class MoPubInterstitialListener : MoPubInterstitial.InterstitialAdListener {
        override fun onInterstitialLoaded(interstitial: MoPubInterstitial?) {
            interstitialLoading = false
        }

        override fun onInterstitialFailed(
            interstitial: MoPubInterstitial?,
            code: MoPubErrorCode?
        ) {
            interstitialLoading = false
        }

        override fun onInterstitialShown(interstitial: MoPubInterstitial?) {
            // Not needed
        }

        override fun onInterstitialDismissed(interstitial: MoPubInterstitial?) {
            // Starts loading the next ad right after dismissal, so a later showAd can find it
            // ready.
            interstitialAd?.load()
        }

        override fun onInterstitialClicked(interstitial: MoPubInterstitial?) {
            // Not needed
        }
    }
}
