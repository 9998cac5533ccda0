// Stand-in for the MoPub SDK (ad service): a full-screen ad. A load fills only with an ad a test
// provided (MoPub.provideAd); showing it reports shown, its impression, then dismissed.
package com.mopub.mobileads;

import android.app.Activity;
import com.mopub.common.MoPub;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionsEmitter;

public class MoPubInterstitial {
    private final String adUnitId;
    private InterstitialAdListener interstitialAdListener;
    private ImpressionData loadedAd;
    private boolean destroyed;

    /**
     * The activity is ignored here, unlike the MoPub SDK, which keeps it to show the ad.
     */
    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public InterstitialAdListener getInterstitialAdListener() {
        return interstitialAdListener;
    }

    public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
        this.interstitialAdListener = interstitialAdListener;
    }

    public void load() {
        if (destroyed) return;
        if (loadedAd == null) loadedAd = MoPub.takeProvidedAd(adUnitId);
        final boolean filled = loadedAd != null;
        MainThread.post(() -> {
            InterstitialAdListener l = interstitialAdListener;
            if (destroyed || l == null) return;
            if (filled) l.onInterstitialLoaded(this);
            else l.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
        });
    }

    public boolean isReady() {
        return loadedAd != null && !destroyed;
    }

    public boolean show() {
        if (!isReady()) return false;
        final ImpressionData ad = loadedAd;
        loadedAd = null;
        MainThread.post(() -> {
            InterstitialAdListener l = interstitialAdListener;
            if (destroyed || l == null) return;
            l.onInterstitialShown(this);
            ImpressionsEmitter.send(adUnitId, ad);
        });
        // The ad is dismissed right after it is shown, unlike the MoPub SDK, where dismissal waits
        // for the user to close the ad.
        MainThread.post(() -> {
            InterstitialAdListener l = interstitialAdListener;
            if (!destroyed && l != null) l.onInterstitialDismissed(this);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        loadedAd = null;
        interstitialAdListener = null;
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);
    }
}
