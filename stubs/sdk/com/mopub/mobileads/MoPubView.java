// Stand-in for the MoPub SDK (ad service): the banner view. A load fills only with an ad a test
// provided (MoPub.provideAd), else it fails with NO_FILL.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.mopub.common.MoPub;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionsEmitter;

public class MoPubView extends FrameLayout {
    private String adUnitId;
    private BannerAdListener bannerAdListener;
    private boolean destroyed;

    public MoPubView(Context context) {
        super(context);
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public BannerAdListener getBannerAdListener() {
        return bannerAdListener;
    }

    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
    }

    /**
     * Loads only once: this stub never refreshes the banner, unlike the MoPub SDK, whose banner
     * reloads itself on a timer by default.
     */
    public void loadAd() {
        if (destroyed) return;
        final String unit = adUnitId;
        final ImpressionData ad = unit == null ? null : MoPub.takeProvidedAd(unit);
        MainThread.post(() -> {
            BannerAdListener l = bannerAdListener;
            if (destroyed || l == null) return;
            if (ad != null) {
                l.onBannerLoaded(this);
                ImpressionsEmitter.send(unit, ad);
            } else {
                l.onBannerFailed(this, unit == null ? MoPubErrorCode.MISSING_AD_UNIT_ID : MoPubErrorCode.NO_FILL);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        bannerAdListener = null;
        removeAllViews();
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
