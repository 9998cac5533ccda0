/*
 * Builds EpisodeViewModel objects for dependency injection by holding one provider per constructor
 * dependency and resolving all eight each time a view model is requested. get() reads every
 * provider and passes the results to newInstance, which is the single place that calls the
 * EpisodeViewModel constructor; create() is the static entry point that wires the providers in.
 * Nothing is cached here, so each get() yields a distinct view model, and any sharing of
 * interactors or schedulers across view models depends only on the providers' own bindings.
 */
package net.solbeno.shortz.episode.feature.episode.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeConsumptionModeInteractor;
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeControllerStateInteractor;
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeMuteStatusInteractor;
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeStateInteractor;
import net.solbeno.shortz.episode.feature.episode.interactor.NextEpisodeInteractor;
import net.solbeno.shortz.episode.feature.episode.interactor.SimilarStoriesInteractor;
import net.solbeno.shortz.episode.feature.episode.interactor.UnlockStateInteractor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EpisodeViewModel_Factory implements Factory<EpisodeViewModel> {
  // There are eight providers, one per EpisodeViewModel constructor parameter, kept in the same
  // order as that constructor's argument list.
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<EpisodeStateInteractor> episodeStateInteractorProvider;

  private final Provider<EpisodeConsumptionModeInteractor> episodeConsumptionModeInteractorProvider;

  private final Provider<UnlockStateInteractor> unlockStateInteractorProvider;

  private final Provider<EpisodeControllerStateInteractor> episodeControllerStateInteractorProvider;

  private final Provider<NextEpisodeInteractor> nextEpisodeInteractorProvider;

  private final Provider<SimilarStoriesInteractor> similarStoriesInteractorProvider;

  private final Provider<EpisodeMuteStatusInteractor> muteStatusInteractorProvider;

  // The constructor only stores the providers and creates no dependency until get() runs, so
  // building this factory stays cheap even if no view model is ever requested from it.
  public EpisodeViewModel_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<EpisodeStateInteractor> episodeStateInteractorProvider,
      Provider<EpisodeConsumptionModeInteractor> episodeConsumptionModeInteractorProvider,
      Provider<UnlockStateInteractor> unlockStateInteractorProvider,
      Provider<EpisodeControllerStateInteractor> episodeControllerStateInteractorProvider,
      Provider<NextEpisodeInteractor> nextEpisodeInteractorProvider,
      Provider<SimilarStoriesInteractor> similarStoriesInteractorProvider,
      Provider<EpisodeMuteStatusInteractor> muteStatusInteractorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.episodeStateInteractorProvider = episodeStateInteractorProvider;
    this.episodeConsumptionModeInteractorProvider = episodeConsumptionModeInteractorProvider;
    this.unlockStateInteractorProvider = unlockStateInteractorProvider;
    this.episodeControllerStateInteractorProvider = episodeControllerStateInteractorProvider;
    this.nextEpisodeInteractorProvider = nextEpisodeInteractorProvider;
    this.similarStoriesInteractorProvider = similarStoriesInteractorProvider;
    this.muteStatusInteractorProvider = muteStatusInteractorProvider;
  }

  // Providers are read left to right in constructor order; an exception from any provider aborts
  // the call before a view model is constructed, and providers after it are never read.
  @Override
  public EpisodeViewModel get() {
    return newInstance(schedulersProvider.get(), episodeStateInteractorProvider.get(), episodeConsumptionModeInteractorProvider.get(), unlockStateInteractorProvider.get(), episodeControllerStateInteractorProvider.get(), nextEpisodeInteractorProvider.get(), similarStoriesInteractorProvider.get(), muteStatusInteractorProvider.get());
  }

  // Returns a new factory on every call, wrapping the given providers; no factory instance is
  // shared here.
  public static EpisodeViewModel_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<EpisodeStateInteractor> episodeStateInteractorProvider,
      Provider<EpisodeConsumptionModeInteractor> episodeConsumptionModeInteractorProvider,
      Provider<UnlockStateInteractor> unlockStateInteractorProvider,
      Provider<EpisodeControllerStateInteractor> episodeControllerStateInteractorProvider,
      Provider<NextEpisodeInteractor> nextEpisodeInteractorProvider,
      Provider<SimilarStoriesInteractor> similarStoriesInteractorProvider,
      Provider<EpisodeMuteStatusInteractor> muteStatusInteractorProvider) {
    return new EpisodeViewModel_Factory(schedulersProvider, episodeStateInteractorProvider, episodeConsumptionModeInteractorProvider, unlockStateInteractorProvider, episodeControllerStateInteractorProvider, nextEpisodeInteractorProvider, similarStoriesInteractorProvider, muteStatusInteractorProvider);
  }

  // Takes dependencies that are already resolved, so code that holds them can build a view model
  // without providers. All eight parameter types differ, so passing them in the wrong order fails
  // to compile rather than silently swapping dependencies.
  public static EpisodeViewModel newInstance(RxSchedulers schedulers,
      EpisodeStateInteractor episodeStateInteractor,
      EpisodeConsumptionModeInteractor episodeConsumptionModeInteractor,
      UnlockStateInteractor unlockStateInteractor,
      EpisodeControllerStateInteractor episodeControllerStateInteractor,
      NextEpisodeInteractor nextEpisodeInteractor,
      SimilarStoriesInteractor similarStoriesInteractor,
      EpisodeMuteStatusInteractor muteStatusInteractor) {
    return new EpisodeViewModel(schedulers, episodeStateInteractor, episodeConsumptionModeInteractor, unlockStateInteractor, episodeControllerStateInteractor, nextEpisodeInteractor, similarStoriesInteractor, muteStatusInteractor);
  }
}
