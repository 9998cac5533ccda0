/*
 * Builds ChatEpisodeLoggingInteractor objects from a ChatEpisodeLogger: create() or the
 * constructor stores a provider, and get() asks that provider for a logger on each call and passes
 * it to newInstance(), which calls the interactor's constructor.
 */
package net.solbeno.shortz.episode.feature.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.shortz.episode.feature.chat.logger.ChatEpisodeLogger;

@DaggerGenerated
public final class ChatEpisodeLoggingInteractor_Factory implements Factory<ChatEpisodeLoggingInteractor> {
  /**
   * Resolved only inside get(), so the logger is looked up per request rather than when the
   * factory is made; ChatEpisodeLogger_Factory in this document builds this logger type.
   */
  private final Provider<ChatEpisodeLogger> chatEpisodeLoggerProvider;

  public ChatEpisodeLoggingInteractor_Factory(
      Provider<ChatEpisodeLogger> chatEpisodeLoggerProvider) {
    this.chatEpisodeLoggerProvider = chatEpisodeLoggerProvider;
  }

  @Override
  public ChatEpisodeLoggingInteractor get() {
    return newInstance(chatEpisodeLoggerProvider.get());
  }

  public static ChatEpisodeLoggingInteractor_Factory create(
      Provider<ChatEpisodeLogger> chatEpisodeLoggerProvider) {
    return new ChatEpisodeLoggingInteractor_Factory(chatEpisodeLoggerProvider);
  }

  public static ChatEpisodeLoggingInteractor newInstance(
      ChatEpisodeLogger chatEpisodeLogger) {
    return new ChatEpisodeLoggingInteractor(chatEpisodeLogger);
  }
}
