/*
 * Creates an AudioEpisodeLoggingInteractor around an AudioEpisodeLogger through its constructor.
 * get() resolves the logger lazily and builds a new interactor on each call, while newInstance
 * lets a caller pass a logger directly.
 */
package net.solbeno.shortz.episode.feature.audio.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.shortz.episode.feature.audio.logger.AudioEpisodeLogger;

@DaggerGenerated
public final class AudioEpisodeLoggingInteractor_Factory implements Factory<AudioEpisodeLoggingInteractor> {
  private final Provider<AudioEpisodeLogger> loggerProvider;

  public AudioEpisodeLoggingInteractor_Factory(Provider<AudioEpisodeLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AudioEpisodeLoggingInteractor get() {
    return newInstance(loggerProvider.get());
  }

  public static AudioEpisodeLoggingInteractor_Factory create(
      Provider<AudioEpisodeLogger> loggerProvider) {
    return new AudioEpisodeLoggingInteractor_Factory(loggerProvider);
  }

  public static AudioEpisodeLoggingInteractor newInstance(AudioEpisodeLogger logger) {
    // The logger goes to the constructor as given; this factory adds no null check, unlike the
    // module-backed ones.
    return new AudioEpisodeLoggingInteractor(logger);
  }
}
