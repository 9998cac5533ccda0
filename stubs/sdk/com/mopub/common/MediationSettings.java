// Stand-in for the MoPub SDK (ad service): per-network settings for a rewarded ad request.
package com.mopub.common;

public interface MediationSettings {
}
