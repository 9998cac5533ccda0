/*
 * Assembles MoPubAdsInitializer objects for Dagger from five providers: build info, schedulers,
 * the ad unit repository, a consent mutator and the event logger. The factory stores only the
 * providers and resolves all five when get() runs, passing them to the initializer constructor in
 * that order. newInstance() performs the same construction from values the caller already holds,
 * and create() wraps a provider set in a new factory.
 */
package net.solbeno.shortz.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class MoPubAdsInitializer_Factory implements Factory<MoPubAdsInitializer> {
  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<AdUnitRepository> adUnitRepositoryProvider;

  /**
   * Typed as AdConsentMutator, so the initializer receives whatever object that binding resolves
   * to.
   */
  private final Provider<AdConsentMutator> moPubAdConsentProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public MoPubAdsInitializer_Factory(Provider<BuildInfo> buildInfoProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<AdUnitRepository> adUnitRepositoryProvider,
      Provider<AdConsentMutator> moPubAdConsentProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.buildInfoProvider = buildInfoProvider;
    this.schedulersProvider = schedulersProvider;
    this.adUnitRepositoryProvider = adUnitRepositoryProvider;
    this.moPubAdConsentProvider = moPubAdConsentProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public MoPubAdsInitializer get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order; if one throws, the later providers are not called and no initializer is built.
    return newInstance(buildInfoProvider.get(), schedulersProvider.get(), adUnitRepositoryProvider.get(), moPubAdConsentProvider.get(), eventLoggerProvider.get());
  }

  public static MoPubAdsInitializer_Factory create(Provider<BuildInfo> buildInfoProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<AdUnitRepository> adUnitRepositoryProvider,
      Provider<AdConsentMutator> moPubAdConsentProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new MoPubAdsInitializer_Factory(buildInfoProvider, schedulersProvider, adUnitRepositoryProvider, moPubAdConsentProvider, eventLoggerProvider);
  }

  public static MoPubAdsInitializer newInstance(BuildInfo buildInfo, RxSchedulers schedulers,
      AdUnitRepository adUnitRepository, AdConsentMutator moPubAdConsent, EventLogger eventLogger) {
    return new MoPubAdsInitializer(buildInfo, schedulers, adUnitRepository, moPubAdConsent, eventLogger);
  }
}
