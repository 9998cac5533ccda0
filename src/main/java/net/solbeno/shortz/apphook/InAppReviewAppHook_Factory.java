/*
 * Builds InAppReviewAppHook instances from an event logger, episode progress, an ActivityProvider,
 * app config, Rx schedulers and build info. get() resolves all six providers in constructor order
 * and hands the results to newInstance, the only call to the hook's constructor here. create() and
 * the constructor only store the providers.
 */
package net.solbeno.shortz.apphook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.config.api.AppConfig;
import net.solbeno.core.api.ActivityProvider;
import net.solbeno.core.api.BuildInfo;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.episodeprogress.api.EpisodeProgress;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class InAppReviewAppHook_Factory implements Factory<InAppReviewAppHook> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<EpisodeProgress> episodeProgressProvider;

  // A Provider of ActivityProvider: get() calls it and passes the resulting ActivityProvider, not
  // this Provider, to the hook.
  private final Provider<ActivityProvider> activityProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public InAppReviewAppHook_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<EpisodeProgress> episodeProgressProvider,
      Provider<ActivityProvider> activityProvider, Provider<AppConfig> appConfigProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<BuildInfo> buildInfoProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.episodeProgressProvider = episodeProgressProvider;
    this.activityProvider = activityProvider;
    this.appConfigProvider = appConfigProvider;
    this.schedulersProvider = schedulersProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public InAppReviewAppHook get() {
    // Arguments evaluate left to right, so the event logger is resolved first and build info last.
    // A throw from any provider stops the rest and no hook is built.
    return newInstance(eventLoggerProvider.get(), episodeProgressProvider.get(), activityProvider.get(), appConfigProvider.get(), schedulersProvider.get(), buildInfoProvider.get());
  }

  public static InAppReviewAppHook_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<EpisodeProgress> episodeProgressProvider,
      Provider<ActivityProvider> activityProvider, Provider<AppConfig> appConfigProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<BuildInfo> buildInfoProvider) {
    return new InAppReviewAppHook_Factory(eventLoggerProvider, episodeProgressProvider, activityProvider, appConfigProvider, schedulersProvider, buildInfoProvider);
  }

  // Static, so callers with ready objects can build the hook without providers. Each of the six
  // types is distinct, so a misordered call fails to compile.
  public static InAppReviewAppHook newInstance(EventLogger eventLogger,
      EpisodeProgress episodeProgress, ActivityProvider activityProvider, AppConfig appConfig,
      RxSchedulers schedulers, BuildInfo buildInfo) {
    return new InAppReviewAppHook(eventLogger, episodeProgress, activityProvider, appConfig, schedulers, buildInfo);
  }
}
