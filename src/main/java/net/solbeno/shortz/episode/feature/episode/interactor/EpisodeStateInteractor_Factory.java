/*
 * Builds EpisodeStateInteractor from four collaborators: the authorisation interactor, an episode
 * repository, the core data repository and schedulers. The constructor and create() capture one
 * provider per collaborator. get() resolves all four in declaration order and passes them to
 * newInstance, which forwards them to the interactor's constructor in that same order. Nothing is
 * cached, so every get() returns a distinct interactor.
 */
package net.solbeno.shortz.episode.feature.episode.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.authorisation.interactor.AuthorisationInteractor;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.core.data.repository.CoreDataRepository;
import net.solbeno.shortz.core.data.repository.EpisodeRepository;

@DaggerGenerated
public final class EpisodeStateInteractor_Factory implements Factory<EpisodeStateInteractor> {
  private final Provider<AuthorisationInteractor> authorisationInteractorProvider;

  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  private final Provider<CoreDataRepository> coreDataRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * Stores the providers without calling them, so building the factory triggers no repository or
   * authorisation setup.
   */
  public EpisodeStateInteractor_Factory(
      Provider<AuthorisationInteractor> authorisationInteractorProvider,
      Provider<EpisodeRepository> episodeRepositoryProvider,
      Provider<CoreDataRepository> coreDataRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.authorisationInteractorProvider = authorisationInteractorProvider;
    this.episodeRepositoryProvider = episodeRepositoryProvider;
    this.coreDataRepositoryProvider = coreDataRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public EpisodeStateInteractor get() {
    // Resolution runs left to right: authorisation, episode repository, core data repository, then
    // schedulers. If an earlier provider fails, the later ones are never invoked.
    return newInstance(authorisationInteractorProvider.get(), episodeRepositoryProvider.get(), coreDataRepositoryProvider.get(), schedulersProvider.get());
  }

  public static EpisodeStateInteractor_Factory create(
      Provider<AuthorisationInteractor> authorisationInteractorProvider,
      Provider<EpisodeRepository> episodeRepositoryProvider,
      Provider<CoreDataRepository> coreDataRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new EpisodeStateInteractor_Factory(authorisationInteractorProvider, episodeRepositoryProvider, coreDataRepositoryProvider, schedulersProvider);
  }

  /**
   * The two repositories have different types, so swapping their argument positions would not
   * compile.
   */
  public static EpisodeStateInteractor newInstance(
      AuthorisationInteractor authorisationInteractor, EpisodeRepository episodeRepository,
      CoreDataRepository coreDataRepository, RxSchedulers schedulers) {
    return new EpisodeStateInteractor(authorisationInteractor, episodeRepository, coreDataRepository, schedulers);
  }
}
