// Stand-in for the MoPub SDK (ad service): why an ad did not load or show.
package com.mopub.mobileads;

/**
 * Only three of the MoPub SDK's many error codes.
 */
public enum MoPubErrorCode { NO_FILL, MISSING_AD_UNIT_ID, AD_NOT_AVAILABLE }
