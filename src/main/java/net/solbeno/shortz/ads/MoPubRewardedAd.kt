/*
 * Wraps MoPub's static rewarded ad calls behind the RewardedAd interface and tags each load
 * request with the app's version name. Ad state is exposed as a Flowable fed by a listener that is
 * installed when a subscriber arrives.
 */
package net.solbeno.shortz.ads

import android.os.Bundle

import androidx.core.os.bundleOf

import com.mopub.mobileads.MoPubRewardedAdManager
import com.mopub.mobileads.MoPubRewardedAds

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

import javax.inject.Inject

import net.solbeno.core.api.BuildInfo

class MoPubRewardedAd @Inject constructor(
    private val buildInfo: BuildInfo
) : RewardedAd {

    override fun hasAd(adUnitId: String): Boolean {
        return MoPubRewardedAds.hasRewardedAd(adUnitId)
    }

    override fun loadAd(adUnitId: String) {
        MoPubRewardedAds.loadRewardedAd(
            adUnitId,
            MoPubRewardedAdManager.RequestParameters(
                bundleOf(
                    "version" to buildInfo.versionName
                ).mapToKeyValueString()
            )
        )
    }

    override fun showAd(adUnitId: String, customData: String) {
        MoPubRewardedAds.showRewardedAd(adUnitId, customData)
    }

    /**
     * MoPub holds a single listener, so each new subscription replaces the previous one.
     * Cancelling any subscription clears the listener, even one installed later. LATEST keeps only
     * the newest state for slow consumers.
     */
    override fun state(): Flowable<RewardedAd.State> {
        return Flowable.create({ emitter ->
            val rewardedAdListener = AdStateEmittingListener(emitter)
            emitter.setCancellable {
                MoPubRewardedAds.setRewardedAdListener(null)
            }
            MoPubRewardedAds.setRewardedAdListener(rewardedAdListener)
        }, BackpressureStrategy.LATEST)
    }

    /**
     * A bundle whose key "version" maps to the versionName becomes "version:" followed by that
     * name. With several keys, the pairs are joined with commas.
     */
    private fun Bundle.mapToKeyValueString(): String {
        return this.keySet().joinToString(",") {
            "$it:${this[it]}"
        }
    }
}
