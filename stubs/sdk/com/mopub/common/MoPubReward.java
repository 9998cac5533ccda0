// Stand-in for the MoPub SDK (ad service): the reward a completed rewarded ad grants (opaque here).
package com.mopub.common;

public final class MoPubReward {
}
