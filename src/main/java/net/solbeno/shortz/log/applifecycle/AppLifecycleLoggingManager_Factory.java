/*
 * Supplies AppLifecycleLoggingManager objects built from a subscription API, a media API,
 * RxSchedulers and an AppLifecycleLogger. Its get asks each provider once per call, in that order,
 * and passes the values to newInstance, which calls the manager's constructor. Because the logger
 * also arrives through a provider, whoever supplies that provider decides how the logger is made.
 */
package net.solbeno.shortz.log.applifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.media.api.MediaApi;
import net.solbeno.subscription.SubscriptionApi;

@DaggerGenerated
public final class AppLifecycleLoggingManager_Factory implements Factory<AppLifecycleLoggingManager> {
  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<MediaApi> mediaApiProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * Held as a provider, so the logger is requested only when get runs, not when this factory is
   * built.
   */
  private final Provider<AppLifecycleLogger> loggerProvider;

  public AppLifecycleLoggingManager_Factory(Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<MediaApi> mediaApiProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<AppLifecycleLogger> loggerProvider) {
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.mediaApiProvider = mediaApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AppLifecycleLoggingManager get() {
    // Each call returns a new manager; if any provider throws, the later providers are not asked
    // and no manager is built.
    return newInstance(subscriptionApiProvider.get(), mediaApiProvider.get(), schedulersProvider.get(), loggerProvider.get());
  }

  public static AppLifecycleLoggingManager_Factory create(
      Provider<SubscriptionApi> subscriptionApiProvider, Provider<MediaApi> mediaApiProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<AppLifecycleLogger> loggerProvider) {
    return new AppLifecycleLoggingManager_Factory(subscriptionApiProvider, mediaApiProvider, schedulersProvider, loggerProvider);
  }

  public static AppLifecycleLoggingManager newInstance(SubscriptionApi subscriptionApi,
      MediaApi mediaApi, RxSchedulers schedulers, AppLifecycleLogger logger) {
    return new AppLifecycleLoggingManager(subscriptionApi, mediaApi, schedulers, logger);
  }
}
