/*
 * Builds TextEpisodeNarrationInteractor objects for Dagger from four stored providers: an audio
 * player, schedulers, a narration engine and a narration logger. The constructor and create only
 * keep the providers. Each get resolves all four in declaration order and passes them to
 * newInstance, which calls the interactor constructor.
 */
package net.solbeno.shortz.episode.feature.text.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.media.api.AudioPlayer;
import net.solbeno.shortz.episode.feature.text.logger.NarrationLogger;
import net.solbeno.shortz.narration.engine.NarrationEngine;

@DaggerGenerated
public final class TextEpisodeNarrationInteractor_Factory implements Factory<TextEpisodeNarrationInteractor> {
  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<NarrationEngine> narrationProvider;

  private final Provider<NarrationLogger> loggerProvider;

  /**
   * Stores the providers without calling them. The four parameter types all differ, so putting
   * them in the wrong order fails to compile.
   */
  public TextEpisodeNarrationInteractor_Factory(Provider<AudioPlayer> audioPlayerProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<NarrationEngine> narrationProvider,
      Provider<NarrationLogger> loggerProvider) {
    this.audioPlayerProvider = audioPlayerProvider;
    this.schedulersProvider = schedulersProvider;
    this.narrationProvider = narrationProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TextEpisodeNarrationInteractor get() {
    // Arguments are evaluated left to right, so the audio player is resolved first and the logger
    // last. An exception from an earlier provider leaves the later ones unasked and builds no
    // interactor.
    return newInstance(audioPlayerProvider.get(), schedulersProvider.get(), narrationProvider.get(), loggerProvider.get());
  }

  public static TextEpisodeNarrationInteractor_Factory create(
      Provider<AudioPlayer> audioPlayerProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<NarrationEngine> narrationProvider, Provider<NarrationLogger> loggerProvider) {
    return new TextEpisodeNarrationInteractor_Factory(audioPlayerProvider, schedulersProvider, narrationProvider, loggerProvider);
  }

  /**
   * Constructs the interactor directly from resolved dependencies in constructor order, for
   * callers that have no providers.
   */
  public static TextEpisodeNarrationInteractor newInstance(AudioPlayer audioPlayer,
      RxSchedulers schedulers, NarrationEngine narration, NarrationLogger logger) {
    return new TextEpisodeNarrationInteractor(audioPlayer, schedulers, narration, logger);
  }
}
