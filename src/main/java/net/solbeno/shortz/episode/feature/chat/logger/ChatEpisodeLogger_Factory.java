/*
 * Builds ChatEpisodeLogger objects around an EventLogger: get() asks the stored provider for an
 * EventLogger on each call and hands it to newInstance(), which calls the logger's constructor.
 */
package net.solbeno.shortz.episode.feature.chat.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class ChatEpisodeLogger_Factory implements Factory<ChatEpisodeLogger> {
  private final Provider<EventLogger> eventLoggerProvider;

  public ChatEpisodeLogger_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ChatEpisodeLogger get() {
    // The EventLogger is fetched on every get() call, so the provider's own scoping decides
    // whether separate loggers share one EventLogger.
    return newInstance(eventLoggerProvider.get());
  }

  public static ChatEpisodeLogger_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new ChatEpisodeLogger_Factory(eventLoggerProvider);
  }

  public static ChatEpisodeLogger newInstance(EventLogger eventLogger) {
    return new ChatEpisodeLogger(eventLogger);
  }
}
