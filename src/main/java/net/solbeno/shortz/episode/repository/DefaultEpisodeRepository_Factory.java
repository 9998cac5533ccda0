/*
 * Builds DefaultEpisodeRepository objects from three providers: a ConfigApi and two Flowable
 * streams, one of EpisodeService and one of EpisodeMetadataService. get resolves all three in that
 * order and passes them to newInstance, which is the only caller of the repository's constructor.
 * The streams are handed over as Flowable objects, and nothing here subscribes to them, so
 * whatever they emit is left to the repository.
 */
package net.solbeno.shortz.episode.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;

@DaggerGenerated
public final class DefaultEpisodeRepository_Factory implements Factory<DefaultEpisodeRepository> {
  private final Provider<ConfigApi> configApiProvider;

  /**
   * The provider yields a Flowable, not an EpisodeService, so the repository receives the stream
   * itself rather than a single service value.
   */
  private final Provider<Flowable<EpisodeService>> episodeServiceProvider;

  private final Provider<Flowable<EpisodeMetadataService>> episodeMetadataServiceProvider;

  public DefaultEpisodeRepository_Factory(Provider<ConfigApi> configApiProvider,
      Provider<Flowable<EpisodeService>> episodeServiceProvider,
      Provider<Flowable<EpisodeMetadataService>> episodeMetadataServiceProvider) {
    this.configApiProvider = configApiProvider;
    this.episodeServiceProvider = episodeServiceProvider;
    this.episodeMetadataServiceProvider = episodeMetadataServiceProvider;
  }

  @Override
  public DefaultEpisodeRepository get() {
    return newInstance(configApiProvider.get(), episodeServiceProvider.get(), episodeMetadataServiceProvider.get());
  }

  public static DefaultEpisodeRepository_Factory create(Provider<ConfigApi> configApiProvider,
      Provider<Flowable<EpisodeService>> episodeServiceProvider,
      Provider<Flowable<EpisodeMetadataService>> episodeMetadataServiceProvider) {
    return new DefaultEpisodeRepository_Factory(configApiProvider, episodeServiceProvider, episodeMetadataServiceProvider);
  }

  public static DefaultEpisodeRepository newInstance(ConfigApi configApi,
      Flowable<EpisodeService> episodeService,
      Flowable<EpisodeMetadataService> episodeMetadataService) {
    return new DefaultEpisodeRepository(configApi, episodeService, episodeMetadataService);
  }
}
