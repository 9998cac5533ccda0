// Stand-in for the AppsFlyer SDK (an attribution service): a resolved deep link.
package com.appsflyer.deeplink;

public final class DeepLink {
    private final String deepLinkValue;

    public DeepLink(String deepLinkValue) {
        this.deepLinkValue = deepLinkValue;
    }

    public String getDeepLinkValue() {
        return deepLinkValue;
    }

    @Override
    public String toString() {
        return "DeepLink(" + deepLinkValue + ")";
    }
}
