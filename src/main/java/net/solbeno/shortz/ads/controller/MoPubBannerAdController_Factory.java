/*
 * Creates MoPubBannerAdController objects for Dagger from providers of an Android Context,
 * RxSchedulers, an EventLogger and the AdUnitRepository. The factory stores only the providers, so
 * the Context is looked up when get() runs, not when the factory is built. newInstance() accepts
 * the four values directly, in the order the controller constructor takes them.
 */
package net.solbeno.shortz.ads.controller;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.ads.AdUnitRepository;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class MoPubBannerAdController_Factory implements Factory<MoPubBannerAdController> {
  /**
   * Holding a Provider rather than a Context means this factory keeps no particular Context object
   * between get() calls.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AdUnitRepository> adUnitRepositoryProvider;

  public MoPubBannerAdController_Factory(Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<AdUnitRepository> adUnitRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.adUnitRepositoryProvider = adUnitRepositoryProvider;
  }

  @Override
  public MoPubBannerAdController get() {
    // The four providers are queried left to right, and every call builds a new controller.
    return newInstance(contextProvider.get(), schedulersProvider.get(), eventLoggerProvider.get(), adUnitRepositoryProvider.get());
  }

  public static MoPubBannerAdController_Factory create(Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<AdUnitRepository> adUnitRepositoryProvider) {
    return new MoPubBannerAdController_Factory(contextProvider, schedulersProvider, eventLoggerProvider, adUnitRepositoryProvider);
  }

  public static MoPubBannerAdController newInstance(Context context, RxSchedulers schedulers,
      EventLogger eventLogger, AdUnitRepository adUnitRepository) {
    return new MoPubBannerAdController(context, schedulers, eventLogger, adUnitRepository);
  }
}
