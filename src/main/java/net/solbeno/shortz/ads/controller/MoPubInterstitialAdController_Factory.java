/*
 * Builds MoPubInterstitialAdController objects for Dagger from an RxSchedulers provider and an
 * AdUnitRepository provider; create() wraps the pair in a new factory, and get() resolves both
 * before calling the controller constructor.
 */
package net.solbeno.shortz.ads.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.ads.AdUnitRepository;

@DaggerGenerated
public final class MoPubInterstitialAdController_Factory implements Factory<MoPubInterstitialAdController> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<AdUnitRepository> adUnitRepositoryProvider;

  public MoPubInterstitialAdController_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<AdUnitRepository> adUnitRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.adUnitRepositoryProvider = adUnitRepositoryProvider;
  }

  @Override
  public MoPubInterstitialAdController get() {
    // Schedulers are resolved before the repository, matching the constructor's parameter order;
    // each call returns a separate controller.
    return newInstance(schedulersProvider.get(), adUnitRepositoryProvider.get());
  }

  public static MoPubInterstitialAdController_Factory create(
      Provider<RxSchedulers> schedulersProvider,
      Provider<AdUnitRepository> adUnitRepositoryProvider) {
    return new MoPubInterstitialAdController_Factory(schedulersProvider, adUnitRepositoryProvider);
  }

  /**
   * Callers that already hold both values can build a controller here without going through any
   * provider.
   */
  public static MoPubInterstitialAdController newInstance(RxSchedulers schedulers,
      AdUnitRepository adUnitRepository) {
    return new MoPubInterstitialAdController(schedulers, adUnitRepository);
  }
}
