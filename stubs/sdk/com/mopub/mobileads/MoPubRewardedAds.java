// Stand-in for the MoPub SDK (ad service): rewarded ads. A load fills only with an ad a test
// provided (MoPub.provideAd); showing it starts, reports its impression, completes and closes.
package com.mopub.mobileads;

import com.mopub.common.MediationSettings;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionsEmitter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MoPubRewardedAds {
    private static final Map<String, ImpressionData> loaded = new HashMap<>();
    private static volatile MoPubRewardedAdListener listener;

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
        MainThread.post(() -> {
            MoPubRewardedAdListener l = listener;
            if (l != null) l.onRewardedAdStarted(adUnitId);
            ImpressionsEmitter.send(adUnitId, ad);
        });
        MainThread.post(() -> {
            MoPubRewardedAdListener l = listener;
            if (l != null) l.onRewardedAdCompleted(Collections.singleton(adUnitId), new MoPubReward());
        });
        MainThread.post(() -> {
            MoPubRewardedAdListener l = listener;
            if (l != null) l.onRewardedAdClosed(adUnitId);
        });
    }

    /** Test hook: forgets loaded ads and the listener. */
    public static void resetStandIn() {
        synchronized (loaded) {
            loaded.clear();
        }
        listener = null;
    }
}
