/*
 * Builds ScrollEpisodeLogger objects for Dagger from an EventLogger provider. The provider is
 * stored and only asked for a logger when get runs.
 */
package net.solbeno.shortz.episode.feature.scroll.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class ScrollEpisodeLogger_Factory implements Factory<ScrollEpisodeLogger> {
  /**
   * Is not called until get, so building the factory resolves no EventLogger.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  public ScrollEpisodeLogger_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ScrollEpisodeLogger get() {
    // Each call constructs a new ScrollEpisodeLogger, so two calls give two distinct loggers.
    return newInstance(eventLoggerProvider.get());
  }

  public static ScrollEpisodeLogger_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new ScrollEpisodeLogger_Factory(eventLoggerProvider);
  }

  /**
   * Skips the provider for callers that already hold an EventLogger.
   */
  public static ScrollEpisodeLogger newInstance(EventLogger eventLogger) {
    return new ScrollEpisodeLogger(eventLogger);
  }
}
