/*
 * Builds AudioEpisodeLogger instances: get() takes an EventLogger from the stored provider and
 * passes it to newInstance, which calls the constructor, so every get() call constructs a new
 * logger.
 */
package net.solbeno.shortz.episode.feature.audio.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class AudioEpisodeLogger_Factory implements Factory<AudioEpisodeLogger> {
  private final Provider<EventLogger> eventLoggerProvider;

  public AudioEpisodeLogger_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public AudioEpisodeLogger get() {
    return newInstance(eventLoggerProvider.get());
  }

  public static AudioEpisodeLogger_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new AudioEpisodeLogger_Factory(eventLoggerProvider);
  }

  /**
   * Static construction path that skips the provider, for callers that already hold an
   * EventLogger; get() also goes through it.
   */
  public static AudioEpisodeLogger newInstance(EventLogger eventLogger) {
    return new AudioEpisodeLogger(eventLogger);
  }
}
