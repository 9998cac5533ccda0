/*
 * Creates ScrollEpisodeLoggingInteractor objects for dependency injection from a single
 * ScrollEpisodeLogger provider. get() resolves that provider on every call and hands the logger to
 * newInstance, so each call yields a new interactor.
 */
package net.solbeno.shortz.episode.feature.scroll.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.shortz.episode.feature.scroll.logger.ScrollEpisodeLogger;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScrollEpisodeLoggingInteractor_Factory implements Factory<ScrollEpisodeLoggingInteractor> {
  private final Provider<ScrollEpisodeLogger> scrollEpisodeLoggerProvider;

  public ScrollEpisodeLoggingInteractor_Factory(
      Provider<ScrollEpisodeLogger> scrollEpisodeLoggerProvider) {
    this.scrollEpisodeLoggerProvider = scrollEpisodeLoggerProvider;
  }

  @Override
  public ScrollEpisodeLoggingInteractor get() {
    return newInstance(scrollEpisodeLoggerProvider.get());
  }

  public static ScrollEpisodeLoggingInteractor_Factory create(
      Provider<ScrollEpisodeLogger> scrollEpisodeLoggerProvider) {
    return new ScrollEpisodeLoggingInteractor_Factory(scrollEpisodeLoggerProvider);
  }

  // This is the direct construction path that get() uses; callers that already hold a logger can
  // build an interactor here without going through a provider.
  public static ScrollEpisodeLoggingInteractor newInstance(ScrollEpisodeLogger scrollEpisodeLogger) {
    return new ScrollEpisodeLoggingInteractor(scrollEpisodeLogger);
  }
}
