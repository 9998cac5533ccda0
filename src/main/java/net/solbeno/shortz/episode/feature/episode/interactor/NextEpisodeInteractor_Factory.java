/*
 * Creates NextEpisodeInteractor from an arguments resolver, RxSchedulers and a NextEpisodeLogger.
 * The providers are stored at construction. get() resolves all three in that order and hands them
 * to newInstance, which calls the interactor's constructor. Each get() yields a new interactor,
 * while sharing of the three collaborators is left to their own bindings.
 */
package net.solbeno.shortz.episode.feature.episode.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.episode.feature.episode.mapper.NextEpisodeArgumentsResolver;
import net.solbeno.shortz.episode.logger.NextEpisodeLogger;

@DaggerGenerated
public final class NextEpisodeInteractor_Factory implements Factory<NextEpisodeInteractor> {
  private final Provider<NextEpisodeArgumentsResolver> resolverProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<NextEpisodeLogger> loggerProvider;

  /**
   * Only stores references; the providers are not consulted until get().
   */
  public NextEpisodeInteractor_Factory(Provider<NextEpisodeArgumentsResolver> resolverProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<NextEpisodeLogger> loggerProvider) {
    this.resolverProvider = resolverProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NextEpisodeInteractor get() {
    // Arguments are evaluated left to right: resolver, then schedulers, then logger. A failure in
    // one stops the later lookups.
    return newInstance(resolverProvider.get(), schedulersProvider.get(), loggerProvider.get());
  }

  public static NextEpisodeInteractor_Factory create(
      Provider<NextEpisodeArgumentsResolver> resolverProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<NextEpisodeLogger> loggerProvider) {
    return new NextEpisodeInteractor_Factory(resolverProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Direct path for a caller that already has the resolver, schedulers and logger, needing no
   * providers.
   */
  public static NextEpisodeInteractor newInstance(NextEpisodeArgumentsResolver resolver,
      RxSchedulers schedulers, NextEpisodeLogger logger) {
    return new NextEpisodeInteractor(resolver, schedulers, logger);
  }
}
