// Stand-in for the AppsFlyer SDK (an attribution service): told of a deep link's resolution.
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
