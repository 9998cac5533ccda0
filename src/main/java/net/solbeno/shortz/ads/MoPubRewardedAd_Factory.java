/*
 * Creates MoPubRewardedAd objects for Dagger with BuildInfo as the only dependency, read from its
 * provider each time get() runs.
 */
package net.solbeno.shortz.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;

@DaggerGenerated
public final class MoPubRewardedAd_Factory implements Factory<MoPubRewardedAd> {
  private final Provider<BuildInfo> buildInfoProvider;

  public MoPubRewardedAd_Factory(Provider<BuildInfo> buildInfoProvider) {
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public MoPubRewardedAd get() {
    // No instance is kept here, so two get() calls return two separate MoPubRewardedAd objects.
    return newInstance(buildInfoProvider.get());
  }

  public static MoPubRewardedAd_Factory create(Provider<BuildInfo> buildInfoProvider) {
    return new MoPubRewardedAd_Factory(buildInfoProvider);
  }

  public static MoPubRewardedAd newInstance(BuildInfo buildInfo) {
    return new MoPubRewardedAd(buildInfo);
  }
}
