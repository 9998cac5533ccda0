/*
 * Places a MoPub banner into a caller's container and later tears it down. showAd looks up the
 * banner ad unit id, moves to the main thread, and either builds a fresh banner or reloads the one
 * it already holds. Which path it takes depends on bannerAdView. destroyAd clears bannerAdView, so
 * the next showAd inflates a new banner.
 */
package net.solbeno.shortz.ads.controller

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mopub.mobileads.MoPubView
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import net.solbeno.core.api.RxSchedulers
import net.solbeno.shortz.ads.AdUnitRepository
import net.solbeno.shortz.ads.MoPubLoggingBannerAdListener
import net.solbeno.shortz.ads.impl.R
import net.solbeno.shortz.ads.model.AdProvider
import net.solbeno.shortz.ads.model.AdType
import net.solbeno.zeppa.event.core.EventLogger

class MoPubBannerAdController @Inject constructor(
    private val context: Context,
    private val schedulers: RxSchedulers,
    private val eventLogger: EventLogger,
    private val adUnitRepository: AdUnitRepository
) : BannerAdController {

    /**
     * Null until createAd runs and again after destroyAd. When it is non-null, showAd reloads this
     * view instead of inflating a new one.
     */
    private var bannerAdView: View? = null

    @SuppressLint("InflateParams")
    override fun showAd(adContainer: ViewGroup): Completable {
        return adUnitRepository.findAdUnitId(AdProvider.MOPUB, AdType.BANNER)
            .observeOn(schedulers.main())
            .doOnSuccess { adUnitId ->
                bannerAdView.let { view ->
                    if (view == null) {
                        // Empties the container first, so the new banner is its only child.
                        adContainer.removeAllViews()
                        adContainer.addView(createAd(adUnitId))
                    } else {
                        // The !! relies on the stored view being the inflated layout that contains
                        // R.id.moPubView.
                        findMoPubView(view)!!.loadAd()
                    }
                }
            }
            .ignoreElement()
    }

    override fun destroyAd(): Completable {
        // fromCallable defers this work until subscription. subscribeOn(main) keeps the destroy
        // and the view removal on the main thread.
        return Completable.fromCallable {
            bannerAdView
                ?.let {
                    findMoPubView(it)?.destroy()
                    (it.parent as? ViewGroup)?.removeView(it)
                    bannerAdView = null
                }
        }
        .subscribeOn(schedulers.main())
    }

    @SuppressLint("InflateParams")
    private fun createAd(adUnitId: String): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, since showAd attaches it afterwards. It is stored at once, so
        // later showAd calls take the reload path.
        val view = inflater.inflate(R.layout.view_banner_mopub, null, false).also {
            bannerAdView = it
        }

        val moPubView = findMoPubView(view)!!
        MoPubLoggingBannerAdListener(adUnitId, eventLogger)
            .also {
                moPubView.bannerAdListener = it
                // Calls onBannerLoad on the listener once, before the load request goes out.
                it.onBannerLoad()
            }

        // The ad unit id is set before loadAd, so the request targets the id from the repository.
        moPubView.adUnitId = adUnitId
        moPubView.loadAd()

        return view
    }

    private fun findMoPubView(view: View): MoPubView? {
        return view.findViewById(R.id.moPubView)
    }
}
