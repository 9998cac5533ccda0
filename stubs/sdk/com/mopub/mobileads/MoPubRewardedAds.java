// Stand-in for the MoPub SDK (ad service): rewarded ads. A load fills only with an ad a test
// provided (MoPub.provideAd); showing it starts, reports its impression, completes (the ad network
// then calls the reward callback a test set) and closes, or closes early when a test asked so.
package com.mopub.mobileads;

import com.mopub.common.MediationSettings;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionsEmitter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class MoPubRewardedAds {
    private static final Map<String, ImpressionData> loaded = new HashMap<>();
    private static volatile MoPubRewardedAdListener listener;
    private static volatile Consumer<String> rewardCallback;
    private static volatile boolean closeNextEarly;

    private MoPubRewardedAds() {
    }

    public static void setRewardedAdListener(MoPubRewardedAdListener rewardedAdListener) {
        listener = rewardedAdListener;
    }

    public static boolean hasRewardedAd(String adUnitId) {
        synchronized (loaded) {
            return loaded.containsKey(adUnitId);
        }
    }

    /**
     * The request parameters and mediation settings are ignored here, unlike the MoPub SDK, which
     * sends them with the ad request.
     */
    public static void loadRewardedAd(String adUnitId, MoPubRewardedAdManager.RequestParameters parameters,
                                      MediationSettings... mediationSettings) {
        boolean filled;
        synchronized (loaded) {
            ImpressionData ad = loaded.containsKey(adUnitId) ? loaded.get(adUnitId) : MoPub.takeProvidedAd(adUnitId);
            filled = ad != null;
            if (filled) loaded.put(adUnitId, ad);
        }
        MainThread.post(() -> {
            MoPubRewardedAdListener l = listener;
            if (l == null) return;
            if (filled) l.onRewardedAdLoadSuccess(adUnitId);
            else l.onRewardedAdLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
        });
    }

    public static void showRewardedAd(String adUnitId, String customData) {
        ImpressionData ad;
        synchronized (loaded) {
            ad = loaded.remove(adUnitId);
        }
        if (ad == null) {
            MainThread.post(() -> {
                MoPubRewardedAdListener l = listener;
                if (l != null) l.onRewardedAdShowError(adUnitId, MoPubErrorCode.AD_NOT_AVAILABLE);
            });
            return;
        }
        // The start, the completion and the close follow at once on the main thread, unlike the
        // MoPub SDK, where they wait for the video to play and the user to close it.
        MainThread.post(() -> {
            MoPubRewardedAdListener l = listener;
            if (l != null) l.onRewardedAdStarted(adUnitId);
            ImpressionsEmitter.send(adUnitId, ad);
        });
        boolean early = closeNextEarly;
        closeNextEarly = false;
        if (!early) MainThread.post(() -> {
            Consumer<String> reward = rewardCallback;
            if (reward != null) reward.accept(customData);
            MoPubRewardedAdListener l = listener;
            if (l != null) l.onRewardedAdCompleted(Collections.singleton(adUnitId), new MoPubReward());
        });
        MainThread.post(() -> {
            MoPubRewardedAdListener l = listener;
            if (l != null) l.onRewardedAdClosed(adUnitId);
        });
    }

    /** Test hook: what the ad network's server does when a rewarded ad completes, given the ad's custom data. */
    public static void setRewardCallback(Consumer<String> callback) {
        rewardCallback = callback;
    }

    /** Test hook: the user closes the next shown ad before it completes. */
    public static void closeNextAdEarly() {
        closeNextEarly = true;
    }

    /** Test hook: forgets loaded ads, the listener and the test's hooks. */
    public static void resetStandIn() {
        synchronized (loaded) {
            loaded.clear();
        }
        listener = null;
        rewardCallback = null;
        closeNextEarly = false;
    }
}
