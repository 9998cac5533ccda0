// Stand-in for the MoPub SDK (ad service): holds the request parameters of a rewarded ad load.
package com.mopub.mobileads;

public final class MoPubRewardedAdManager {
    private MoPubRewardedAdManager() {
    }

    public static final class RequestParameters {
        public final String keywords;

        public RequestParameters(String keywords) {
            this.keywords = keywords;
        }
    }
}
