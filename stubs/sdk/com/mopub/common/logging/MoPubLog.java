// Stand-in for the MoPub SDK (ad service): its log levels.
package com.mopub.common.logging;

public final class MoPubLog {
    private MoPubLog() {
    }

    public enum LogLevel { DEBUG, INFO, NONE }
}
