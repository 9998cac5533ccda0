/*
 * Assembles MoPubRewardedAdController objects for Dagger from six providers: ConfigApi, BuildInfo,
 * RxSchedulers, a RewardedAd, the AdUnitRepository and an AdViewIdGenerator. The factory stores
 * only the providers and resolves all six on each get(), passing them to the controller
 * constructor in declaration order. The RewardedAd and AdViewIdGenerator objects are whatever
 * those bindings supply. create() builds the factory from providers, and newInstance() builds the
 * controller from values already resolved.
 */
package net.solbeno.shortz.ads.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.ads.AdUnitRepository;
import net.solbeno.shortz.ads.AdViewIdGenerator;
import net.solbeno.shortz.ads.RewardedAd;

@DaggerGenerated
public final class MoPubRewardedAdController_Factory implements Factory<MoPubRewardedAdController> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<RewardedAd> rewardedAdProvider;

  private final Provider<AdUnitRepository> adUnitRepositoryProvider;

  private final Provider<AdViewIdGenerator> adViewIdGeneratorProvider;

  public MoPubRewardedAdController_Factory(Provider<ConfigApi> configApiProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<RewardedAd> rewardedAdProvider, Provider<AdUnitRepository> adUnitRepositoryProvider,
      Provider<AdViewIdGenerator> adViewIdGeneratorProvider) {
    this.configApiProvider = configApiProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.schedulersProvider = schedulersProvider;
    this.rewardedAdProvider = rewardedAdProvider;
    this.adUnitRepositoryProvider = adUnitRepositoryProvider;
    this.adViewIdGeneratorProvider = adViewIdGeneratorProvider;
  }

  @Override
  public MoPubRewardedAdController get() {
    // Java evaluates arguments left to right, so an exception from any provider ends the call
    // before the later providers run and before a controller exists.
    return newInstance(configApiProvider.get(), buildInfoProvider.get(), schedulersProvider.get(), rewardedAdProvider.get(), adUnitRepositoryProvider.get(), adViewIdGeneratorProvider.get());
  }

  public static MoPubRewardedAdController_Factory create(Provider<ConfigApi> configApiProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<RewardedAd> rewardedAdProvider, Provider<AdUnitRepository> adUnitRepositoryProvider,
      Provider<AdViewIdGenerator> adViewIdGeneratorProvider) {
    return new MoPubRewardedAdController_Factory(configApiProvider, buildInfoProvider, schedulersProvider, rewardedAdProvider, adUnitRepositoryProvider, adViewIdGeneratorProvider);
  }

  /**
   * All six parameter types differ, so if this order stops matching the controller's constructor,
   * the code fails to compile rather than silently swapping arguments.
   */
  public static MoPubRewardedAdController newInstance(ConfigApi configApi, BuildInfo buildInfo,
      RxSchedulers schedulers, RewardedAd rewardedAd, AdUnitRepository adUnitRepository,
      AdViewIdGenerator adViewIdGenerator) {
    return new MoPubRewardedAdController(configApi, buildInfo, schedulers, rewardedAd, adUnitRepository, adViewIdGenerator);
  }
}
