/*
 * Turns MoPub rewarded ad callbacks into RewardedAd.State values, each callback emitting exactly
 * one onNext on the given emitter. Load failures are split into NoFill for NO_FILL and Error for
 * every other code. Unit ids reported as completed are remembered, so the later close callback can
 * say whether that unit finished. Close then removes the id.
 */
package net.solbeno.shortz.ads

import com.mopub.common.MoPubReward
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubRewardedAdListener
import io.reactivex.rxjava3.core.FlowableEmitter
import net.solbeno.shortz.ads.RewardedAd.State

class AdStateEmittingListener(private val emitter: FlowableEmitter<State>) :
    MoPubRewardedAdListener {

    /**
     * Every access is synchronized on this set.
     */
    private val completedUnitIds = hashSetOf<String>()

    override fun onRewardedAdLoadFailure(adUnitId: String, errorCode: MoPubErrorCode) {
        // A separate NoFill state lets consumers tell empty inventory apart from real failures.
        if (errorCode == MoPubErrorCode.NO_FILL) {
            emitter.onNext(State.NoFill(adUnitId))
        } else {
            emitter.onNext(
                State.Error(
                    adUnitId,
                    Exception("Failed to load rewarded video. errorCode=$errorCode")
                )
            )
        }
    }

    override fun onRewardedAdLoadSuccess(adUnitId: String) {
        emitter.onNext(State.Loaded(adUnitId))
    }

    override fun onRewardedAdShowError(adUnitId: String, errorCode: MoPubErrorCode) {
        emitter.onNext(
            State.Error(
                adUnitId,
                Exception("Failed to play rewarded video. errorCode=$errorCode")
            )
        )
    }

    override fun onRewardedAdStarted(adUnitId: String) {
        emitter.onNext(State.Showing(adUnitId))
    }

    override fun onRewardedAdClicked(adUnitId: String) {
        emitter.onNext(State.Clicked(adUnitId))
    }

    override fun onRewardedAdCompleted(adUnitIds: Set<String>, reward: MoPubReward) {
        emitter.onNext(
            State.Completed(filterAndMarkCompleted(adUnitIds))
        )
    }

    override fun onRewardedAdClosed(adUnitId: String) {
        val state = State.Closed(adUnitId, getCompletedAndForget(adUnitId))
        emitter.onNext(state)
    }

    private fun filterAndMarkCompleted(collection: Collection<String?>): Set<String> {
        // Null ids are dropped: {"a", null} stores and emits {"a"}.
        val filteredSet = collection.filterNotNull().toSet()
        synchronized(completedUnitIds) {
            completedUnitIds.addAll(filteredSet)
        }
        return filteredSet
    }

    /**
     * Reports true once per completion; a second close for the same id returns false.
     */
    private fun getCompletedAndForget(s: String) = synchronized(completedUnitIds) {
        if (completedUnitIds.contains(s)) {
            completedUnitIds.remove(s)
            true
        } else {
            false
        }
    }
}
