/*
 * Constructs RoomEpisodeProgress for dependency injection from three providers: the scheduler set,
 * the episode repository and the progress database. get resolves each provider and passes the
 * values to newInstance, which calls the constructor directly.
 */
package net.solbeno.episodeprogress.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.core.data.repository.EpisodeRepository;

@DaggerGenerated
public final class RoomEpisodeProgress_Factory implements Factory<RoomEpisodeProgress> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  private final Provider<EpisodeProgressDatabase> episodeProgressDatabaseProvider;

  public RoomEpisodeProgress_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<EpisodeRepository> episodeRepositoryProvider,
      Provider<EpisodeProgressDatabase> episodeProgressDatabaseProvider) {
    this.schedulersProvider = schedulersProvider;
    this.episodeRepositoryProvider = episodeRepositoryProvider;
    this.episodeProgressDatabaseProvider = episodeProgressDatabaseProvider;
  }

  @Override
  public RoomEpisodeProgress get() {
    // All three providers are resolved on every call, in constructor order, and a new
    // RoomEpisodeProgress is built each time, so this factory itself keeps no instance.
    return newInstance(schedulersProvider.get(), episodeRepositoryProvider.get(), episodeProgressDatabaseProvider.get());
  }

  public static RoomEpisodeProgress_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<EpisodeRepository> episodeRepositoryProvider,
      Provider<EpisodeProgressDatabase> episodeProgressDatabaseProvider) {
    return new RoomEpisodeProgress_Factory(schedulersProvider, episodeRepositoryProvider, episodeProgressDatabaseProvider);
  }

  /**
   * Builds the object from ready values without any providers; the argument order must match the
   * RoomEpisodeProgress constructor.
   */
  public static RoomEpisodeProgress newInstance(RxSchedulers schedulers,
      EpisodeRepository episodeRepository, EpisodeProgressDatabase episodeProgressDatabase) {
    return new RoomEpisodeProgress(schedulers, episodeRepository, episodeProgressDatabase);
  }
}
