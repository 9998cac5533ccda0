/*
 * Makes NextEpisodeLogger objects from an EventLogger provider. get resolves the provider each
 * time it is called and hands the result to newInstance, which invokes the logger's constructor.
 */
package net.solbeno.shortz.episode.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class NextEpisodeLogger_Factory implements Factory<NextEpisodeLogger> {
  private final Provider<EventLogger> loggerProvider;

  public NextEpisodeLogger_Factory(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NextEpisodeLogger get() {
    return newInstance(loggerProvider.get());
  }

  public static NextEpisodeLogger_Factory create(Provider<EventLogger> loggerProvider) {
    return new NextEpisodeLogger_Factory(loggerProvider);
  }

  /**
   * Usable without any provider when an EventLogger is already at hand.
   */
  public static NextEpisodeLogger newInstance(EventLogger logger) {
    return new NextEpisodeLogger(logger);
  }
}
