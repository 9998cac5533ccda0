/*
 * Builds ConsumeContentLoggingInteractor objects from two injected providers, one for
 * EpisodeProgress and one for ConsumeContentLogger. create wraps the constructor. get pulls a
 * fresh value from each provider and hands both to newInstance, which is the single place that
 * calls the interactor's constructor.
 */
package net.solbeno.shortz.episode.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.episodeprogress.api.EpisodeProgress;
import net.solbeno.shortz.episode.logger.ConsumeContentLogger;

@DaggerGenerated
public final class ConsumeContentLoggingInteractor_Factory implements Factory<ConsumeContentLoggingInteractor> {
  private final Provider<EpisodeProgress> episodeProgressProvider;

  private final Provider<ConsumeContentLogger> loggerProvider;

  public ConsumeContentLoggingInteractor_Factory(Provider<EpisodeProgress> episodeProgressProvider,
      Provider<ConsumeContentLogger> loggerProvider) {
    this.episodeProgressProvider = episodeProgressProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ConsumeContentLoggingInteractor get() {
    // No instance is kept here, so every call builds a new interactor. Java evaluates arguments
    // left to right, so the progress provider is asked before the logger provider.
    return newInstance(episodeProgressProvider.get(), loggerProvider.get());
  }

  public static ConsumeContentLoggingInteractor_Factory create(
      Provider<EpisodeProgress> episodeProgressProvider,
      Provider<ConsumeContentLogger> loggerProvider) {
    return new ConsumeContentLoggingInteractor_Factory(episodeProgressProvider, loggerProvider);
  }

  public static ConsumeContentLoggingInteractor newInstance(EpisodeProgress episodeProgress,
      ConsumeContentLogger logger) {
    return new ConsumeContentLoggingInteractor(episodeProgress, logger);
  }
}
