// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, an ad network MoPub mediates):
// initialisation completes at once and is remembered.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static volatile boolean initialized;

    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Test hook: back to uninitialised. */
    public static void resetStandIn() {
        initialized = false;
    }
}
