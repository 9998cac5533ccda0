// Stand-in for the MoPub SDK (ad service): told of each ad impression.
package com.mopub.network;

public interface ImpressionListener {
    void onImpression(String adUnitId, ImpressionData impressionData);
}
