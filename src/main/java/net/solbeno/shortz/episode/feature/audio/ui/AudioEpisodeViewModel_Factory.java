/*
 * Constructs AudioEpisodeViewModel from twelve dependencies, holding one provider for each
 * constructor parameter. get() resolves all twelve providers and hands the results to newInstance,
 * which calls the view-model constructor. The public constructor and the static create method are
 * two equivalent ways to build the factory, and neither one touches the providers.
 */
package net.solbeno.shortz.episode.feature.audio.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.RxSchedulers;
import net.solbeno.episodeprogress.api.EpisodeProgress;
import net.solbeno.media.api.AudioPlayer;
import net.solbeno.shortz.episode.feature.audio.interactor.AudioEpisodeLoggingInteractor;
import net.solbeno.shortz.episode.feature.audio.interactor.ListeningProgressInteractor;
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeStateInteractor;
import net.solbeno.shortz.episode.interactor.ConsumeContentLoggingInteractor;
import net.solbeno.shortz.episode.interactor.RateAppInteractor;
import net.solbeno.shortz.episode.interactor.ShareEpisodeInteractor;
import net.solbeno.shortz.ranking.interactor.RankingLoggingInteractor;
import net.solbeno.shortz.ranking.interactor.RankingStatesMapper;
import net.solbeno.ui.core.share.ContentSharer;

@DaggerGenerated
public final class AudioEpisodeViewModel_Factory implements Factory<AudioEpisodeViewModel> {
  /**
   * There is one provider per AudioEpisodeViewModel constructor parameter, kept in the same order.
   * Adding or removing a view-model dependency requires a field here, a constructor parameter and
   * matching arguments in get, create and newInstance before the code compiles again.
   */
  private final Provider<EpisodeStateInteractor> episodeStateInteractorProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<EpisodeProgress> episodeProgressProvider;

  private final Provider<ListeningProgressInteractor> listeningProgressInteractorProvider;

  private final Provider<AudioEpisodeLoggingInteractor> audioEpisodeLoggingInteractorProvider;

  private final Provider<ConsumeContentLoggingInteractor> consumeContentLoggingInteractorProvider;

  /**
   * The same RxSchedulers type is requested by AudioEpisodeFragment_MembersInjector. Whether both
   * receive the same object depends on how the binding is declared, not on this factory.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<RankingLoggingInteractor> rankingLoggingInteractorProvider;

  private final Provider<ShareEpisodeInteractor> shareInteractorProvider;

  private final Provider<RankingStatesMapper> rankingMapperProvider;

  private final Provider<RateAppInteractor> rateAppInteractorProvider;

  private final Provider<ContentSharer> sharerProvider;

  /**
   * Keeps the twelve providers without calling them, so no dependency is resolved until get()
   * runs.
   */
  public AudioEpisodeViewModel_Factory(
      Provider<EpisodeStateInteractor> episodeStateInteractorProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<EpisodeProgress> episodeProgressProvider,
      Provider<ListeningProgressInteractor> listeningProgressInteractorProvider,
      Provider<AudioEpisodeLoggingInteractor> audioEpisodeLoggingInteractorProvider,
      Provider<ConsumeContentLoggingInteractor> consumeContentLoggingInteractorProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<RankingLoggingInteractor> rankingLoggingInteractorProvider,
      Provider<ShareEpisodeInteractor> shareInteractorProvider,
      Provider<RankingStatesMapper> rankingMapperProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<ContentSharer> sharerProvider) {
    this.episodeStateInteractorProvider = episodeStateInteractorProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.episodeProgressProvider = episodeProgressProvider;
    this.listeningProgressInteractorProvider = listeningProgressInteractorProvider;
    this.audioEpisodeLoggingInteractorProvider = audioEpisodeLoggingInteractorProvider;
    this.consumeContentLoggingInteractorProvider = consumeContentLoggingInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.rankingLoggingInteractorProvider = rankingLoggingInteractorProvider;
    this.shareInteractorProvider = shareInteractorProvider;
    this.rankingMapperProvider = rankingMapperProvider;
    this.rateAppInteractorProvider = rateAppInteractorProvider;
    this.sharerProvider = sharerProvider;
  }

  /**
   * Each call builds a new AudioEpisodeViewModel. Java evaluates arguments left to right, so the
   * providers are queried in the order listed, from episodeStateInteractorProvider first to
   * sharerProvider last. If one of them throws, the providers before it have already been called
   * and no view model is built.
   */
  @Override
  public AudioEpisodeViewModel get() {
    return newInstance(episodeStateInteractorProvider.get(), audioPlayerProvider.get(), episodeProgressProvider.get(), listeningProgressInteractorProvider.get(), audioEpisodeLoggingInteractorProvider.get(), consumeContentLoggingInteractorProvider.get(), schedulersProvider.get(), rankingLoggingInteractorProvider.get(), shareInteractorProvider.get(), rankingMapperProvider.get(), rateAppInteractorProvider.get(), sharerProvider.get());
  }

  /**
   * Static alternative to the constructor, with an identical parameter list and order.
   */
  public static AudioEpisodeViewModel_Factory create(
      Provider<EpisodeStateInteractor> episodeStateInteractorProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<EpisodeProgress> episodeProgressProvider,
      Provider<ListeningProgressInteractor> listeningProgressInteractorProvider,
      Provider<AudioEpisodeLoggingInteractor> audioEpisodeLoggingInteractorProvider,
      Provider<ConsumeContentLoggingInteractor> consumeContentLoggingInteractorProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<RankingLoggingInteractor> rankingLoggingInteractorProvider,
      Provider<ShareEpisodeInteractor> shareInteractorProvider,
      Provider<RankingStatesMapper> rankingMapperProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<ContentSharer> sharerProvider) {
    return new AudioEpisodeViewModel_Factory(episodeStateInteractorProvider, audioPlayerProvider, episodeProgressProvider, listeningProgressInteractorProvider, audioEpisodeLoggingInteractorProvider, consumeContentLoggingInteractorProvider, schedulersProvider, rankingLoggingInteractorProvider, shareInteractorProvider, rankingMapperProvider, rateAppInteractorProvider, sharerProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold all twelve
   * objects. The arguments are positional, but all twelve parameter types differ, so a misordered
   * call fails to compile rather than mixing up dependencies.
   */
  public static AudioEpisodeViewModel newInstance(
      EpisodeStateInteractor episodeStateInteractor, AudioPlayer audioPlayer,
      EpisodeProgress episodeProgress, ListeningProgressInteractor listeningProgressInteractor,
      AudioEpisodeLoggingInteractor audioEpisodeLoggingInteractor,
      ConsumeContentLoggingInteractor consumeContentLoggingInteractor, RxSchedulers schedulers,
      RankingLoggingInteractor rankingLoggingInteractor, ShareEpisodeInteractor shareInteractor,
      RankingStatesMapper rankingMapper, RateAppInteractor rateAppInteractor,
      ContentSharer sharer) {
    return new AudioEpisodeViewModel(episodeStateInteractor, audioPlayer, episodeProgress, listeningProgressInteractor, audioEpisodeLoggingInteractor, consumeContentLoggingInteractor, schedulers, rankingLoggingInteractor, shareInteractor, rankingMapper, rateAppInteractor, sharer);
  }
}
