// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, an ad service that no longer exists):
// initialisation completes at once; no ad fills unless a test provides one with provideAd.
package com.mopub.common;

import android.app.Activity;
import android.content.Context;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.network.ImpressionData;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public final class MoPub {
    private static PersonalInfoManager personalInfoManager;
    private static final Map<String, Deque<ImpressionData>> providedAds = new HashMap<>();

    private MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     SdkInitializationListener listener) {
        synchronized (providedAds) {
            if (personalInfoManager == null) personalInfoManager = new PersonalInfoManager();
        }
        // The listener is called at once on the calling thread. The library finishes initialising
        // asynchronously and calls back later on the main thread.
        if (listener != null) listener.onInitializationFinished();
    }

    public static boolean isSdkInitialized() {
        synchronized (providedAds) {
            return personalInfoManager != null;
        }
    }

    /** Null until the SDK is initialised. */
    public static PersonalInfoManager getPersonalInformationManager() {
        synchronized (providedAds) {
            return personalInfoManager;
        }
    }

    /**
     * These lifecycle hooks do nothing here. The library passes them to its lifecycle manager,
     * which forwards them to mediated networks.
     */
    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /**
     * Test hook: the next ad request for adUnitId (banner, interstitial or rewarded) fills; once
     * shown the ad reports an impression with impressionJson (null: an impression without data).
     */
    public static void provideAd(String adUnitId, JSONObject impressionJson) {
        synchronized (providedAds) {
            Deque<ImpressionData> ads = providedAds.get(adUnitId);
            if (ads == null) providedAds.put(adUnitId, ads = new ArrayDeque<>());
            ads.add(new ImpressionData(impressionJson));
        }
    }

    /** For the stand-in's ad classes: takes one provided ad for adUnitId, or null (no fill). */
    public static ImpressionData takeProvidedAd(String adUnitId) {
        synchronized (providedAds) {
            Deque<ImpressionData> ads = providedAds.get(adUnitId);
            return ads == null ? null : ads.poll();
        }
    }

    /** Test hook: back to an uninitialised SDK with no ads. */
    public static void resetStandIn() {
        synchronized (providedAds) {
            personalInfoManager = null;
            providedAds.clear();
        }
    }
}
