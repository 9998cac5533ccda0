/*
 * Builds RankingLoggingInteractor instances for dependency injection. The factory keeps a Provider
 * of EventLogger, and each get call pulls a logger from it and passes it to newInstance, which
 * calls the constructor.
 */
package net.solbeno.shortz.ranking.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class RankingLoggingInteractor_Factory implements Factory<RankingLoggingInteractor> {
  private final Provider<EventLogger> eventLoggerProvider;

  public RankingLoggingInteractor_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public RankingLoggingInteractor get() {
    // The provider is asked again on every call, so whether two interactors share one logger
    // depends on how that provider is scoped.
    return newInstance(eventLoggerProvider.get());
  }

  public static RankingLoggingInteractor_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new RankingLoggingInteractor_Factory(eventLoggerProvider);
  }

  public static RankingLoggingInteractor newInstance(EventLogger eventLogger) {
    return new RankingLoggingInteractor(eventLogger);
  }
}
