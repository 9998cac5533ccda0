/*
 * Creates a ListeningProgressInteractor around an EpisodeProgress through its constructor. get()
 * resolves the EpisodeProgress lazily and builds a new interactor every time, and newInstance lets
 * callers that already hold an EpisodeProgress bypass the Provider.
 */
package net.solbeno.shortz.episode.feature.audio.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.episodeprogress.api.EpisodeProgress;

@DaggerGenerated
public final class ListeningProgressInteractor_Factory implements Factory<ListeningProgressInteractor> {
  private final Provider<EpisodeProgress> episodeProgressProvider;

  public ListeningProgressInteractor_Factory(
      Provider<EpisodeProgress> episodeProgressProvider) {
    this.episodeProgressProvider = episodeProgressProvider;
  }

  @Override
  public ListeningProgressInteractor get() {
    return newInstance(episodeProgressProvider.get());
  }

  public static ListeningProgressInteractor_Factory create(
      Provider<EpisodeProgress> episodeProgressProvider) {
    return new ListeningProgressInteractor_Factory(episodeProgressProvider);
  }

  public static ListeningProgressInteractor newInstance(EpisodeProgress episodeProgress) {
    // The EpisodeProgress is handed to the constructor unchecked; there is no null check in this
    // factory.
    return new ListeningProgressInteractor(episodeProgress);
  }
}
