/*
 * Builds ScrollEpisodeViewModel objects for Dagger by holding one provider for each of the
 * seventeen constructor dependencies. The constructor and create only store the providers. Each
 * get resolves all seventeen in one fixed order and passes the results to newInstance, which calls
 * the view model constructor. Several of these providers can be the interactor factories in the
 * text feature package, which implement Factory and so can serve as providers here. The
 * EpisodeProgress and RxSchedulers types reach the view model directly and also through
 * ReadingProgressInteractor. Whether those paths share one object depends on how the providers are
 * bound.
 */
package net.solbeno.shortz.episode.feature.scroll.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.AppPreferences;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.episodeprogress.api.EpisodeProgress;
import net.solbeno.shortz.ads.controller.RewardedAdController;
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeStateInteractor;
import net.solbeno.shortz.episode.feature.scroll.interactor.ScrollEpisodeLoggingInteractor;
import net.solbeno.shortz.episode.feature.scroll.interactor.ScrollEpisodeMessagesInteractor;
import net.solbeno.shortz.episode.feature.text.interactor.ReadingProgressInteractor;
import net.solbeno.shortz.episode.feature.text.interactor.TextAutoPlayInteractor;
import net.solbeno.shortz.episode.feature.text.interactor.TextControllerActionsInteractor;
import net.solbeno.shortz.episode.feature.text.interactor.TextEpisodeNarrationInteractor;
import net.solbeno.shortz.episode.interactor.ConsumeContentLoggingInteractor;
import net.solbeno.shortz.episode.interactor.RateAppInteractor;
import net.solbeno.shortz.episode.interactor.ShareEpisodeInteractor;
import net.solbeno.shortz.ranking.interactor.RankingLoggingInteractor;
import net.solbeno.shortz.ranking.interactor.RankingStatesMapper;
import net.solbeno.zeppa.event.core.EventLogger;

@DaggerGenerated
public final class ScrollEpisodeViewModel_Factory implements Factory<ScrollEpisodeViewModel> {
  /**
   * The provider fields are final and set once in the constructor. Their order matches the view
   * model constructor, and get, create and newInstance repeat that order.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * The same EpisodeProgress type is also a dependency of ReadingProgressInteractor, which arrives
   * separately through readingProgressInteractorProvider.
   */
  private final Provider<EpisodeProgress> episodeProgressProvider;

  private final Provider<RewardedAdController> rewardedAdControllerProvider;

  /**
   * Can be a ReadingProgressInteractor_Factory, since that class implements Factory for this type.
   */
  private final Provider<ReadingProgressInteractor> readingProgressInteractorProvider;

  private final Provider<ScrollEpisodeLoggingInteractor> loggingInteractorProvider;

  private final Provider<ConsumeContentLoggingInteractor> consumeContentLoggingInteractorProvider;

  private final Provider<EpisodeStateInteractor> episodeStateInteractorProvider;

  private final Provider<ScrollEpisodeMessagesInteractor> messagesInteractorProvider;

  private final Provider<RankingLoggingInteractor> rankingLoggingInteractorProvider;

  private final Provider<TextControllerActionsInteractor> controllerActionsInteractorProvider;

  private final Provider<RankingStatesMapper> rankingMapperProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<RateAppInteractor> rateAppInteractorProvider;

  private final Provider<TextAutoPlayInteractor> autoPlayInteractorProvider;

  private final Provider<TextEpisodeNarrationInteractor> narrationInteractorProvider;

  private final Provider<ShareEpisodeInteractor> shareInteractorProvider;

  /**
   * Resolves nothing, so a dependency that is costly or fails to build causes no trouble until get
   * is called. All seventeen parameter types differ, so a provider passed in the wrong position
   * fails to compile instead of wiring the wrong object.
   */
  public ScrollEpisodeViewModel_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<EpisodeProgress> episodeProgressProvider,
      Provider<RewardedAdController> rewardedAdControllerProvider,
      Provider<ReadingProgressInteractor> readingProgressInteractorProvider,
      Provider<ScrollEpisodeLoggingInteractor> loggingInteractorProvider,
      Provider<ConsumeContentLoggingInteractor> consumeContentLoggingInteractorProvider,
      Provider<EpisodeStateInteractor> episodeStateInteractorProvider,
      Provider<ScrollEpisodeMessagesInteractor> messagesInteractorProvider,
      Provider<RankingLoggingInteractor> rankingLoggingInteractorProvider,
      Provider<TextControllerActionsInteractor> controllerActionsInteractorProvider,
      Provider<RankingStatesMapper> rankingMapperProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<TextAutoPlayInteractor> autoPlayInteractorProvider,
      Provider<TextEpisodeNarrationInteractor> narrationInteractorProvider,
      Provider<ShareEpisodeInteractor> shareInteractorProvider) {
    // Plain assignments with no null checks. A null provider shows up only as a failure inside
    // get.
    this.schedulersProvider = schedulersProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.episodeProgressProvider = episodeProgressProvider;
    this.rewardedAdControllerProvider = rewardedAdControllerProvider;
    this.readingProgressInteractorProvider = readingProgressInteractorProvider;
    this.loggingInteractorProvider = loggingInteractorProvider;
    this.consumeContentLoggingInteractorProvider = consumeContentLoggingInteractorProvider;
    this.episodeStateInteractorProvider = episodeStateInteractorProvider;
    this.messagesInteractorProvider = messagesInteractorProvider;
    this.rankingLoggingInteractorProvider = rankingLoggingInteractorProvider;
    this.controllerActionsInteractorProvider = controllerActionsInteractorProvider;
    this.rankingMapperProvider = rankingMapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.rateAppInteractorProvider = rateAppInteractorProvider;
    this.autoPlayInteractorProvider = autoPlayInteractorProvider;
    this.narrationInteractorProvider = narrationInteractorProvider;
    this.shareInteractorProvider = shareInteractorProvider;
  }

  /**
   * Each call asks every provider once and then constructs a new view model. So two calls give two
   * distinct view models, even when the providers hand back shared dependencies.
   */
  @Override
  public ScrollEpisodeViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order:
    // schedulers first and shareInteractorProvider last. If any provider throws, the ones after it
    // are never asked, and no view model is created.
    return newInstance(schedulersProvider.get(), eventLoggerProvider.get(), episodeProgressProvider.get(), rewardedAdControllerProvider.get(), readingProgressInteractorProvider.get(), loggingInteractorProvider.get(), consumeContentLoggingInteractorProvider.get(), episodeStateInteractorProvider.get(), messagesInteractorProvider.get(), rankingLoggingInteractorProvider.get(), controllerActionsInteractorProvider.get(), rankingMapperProvider.get(), preferencesProvider.get(), rateAppInteractorProvider.get(), autoPlayInteractorProvider.get(), narrationInteractorProvider.get(), shareInteractorProvider.get());
  }

  /**
   * A static wrapper around the constructor with the same seventeen providers in the same order.
   * It only stores them and resolves none.
   */
  public static ScrollEpisodeViewModel_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<EpisodeProgress> episodeProgressProvider,
      Provider<RewardedAdController> rewardedAdControllerProvider,
      Provider<ReadingProgressInteractor> readingProgressInteractorProvider,
      Provider<ScrollEpisodeLoggingInteractor> loggingInteractorProvider,
      Provider<ConsumeContentLoggingInteractor> consumeContentLoggingInteractorProvider,
      Provider<EpisodeStateInteractor> episodeStateInteractorProvider,
      Provider<ScrollEpisodeMessagesInteractor> messagesInteractorProvider,
      Provider<RankingLoggingInteractor> rankingLoggingInteractorProvider,
      Provider<TextControllerActionsInteractor> controllerActionsInteractorProvider,
      Provider<RankingStatesMapper> rankingMapperProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<TextAutoPlayInteractor> autoPlayInteractorProvider,
      Provider<TextEpisodeNarrationInteractor> narrationInteractorProvider,
      Provider<ShareEpisodeInteractor> shareInteractorProvider) {
    return new ScrollEpisodeViewModel_Factory(schedulersProvider, eventLoggerProvider, episodeProgressProvider, rewardedAdControllerProvider, readingProgressInteractorProvider, loggingInteractorProvider, consumeContentLoggingInteractorProvider, episodeStateInteractorProvider, messagesInteractorProvider, rankingLoggingInteractorProvider, controllerActionsInteractorProvider, rankingMapperProvider, preferencesProvider, rateAppInteractorProvider, autoPlayInteractorProvider, narrationInteractorProvider, shareInteractorProvider);
  }

  /**
   * Calls the view model constructor directly with dependencies that are already resolved, so
   * tests or other code can build a view model without any providers. Every argument goes through
   * unchanged and in order.
   */
  public static ScrollEpisodeViewModel newInstance(RxSchedulers schedulers, EventLogger eventLogger,
      EpisodeProgress episodeProgress, RewardedAdController rewardedAdController,
      ReadingProgressInteractor readingProgressInteractor,
      ScrollEpisodeLoggingInteractor loggingInteractor,
      ConsumeContentLoggingInteractor consumeContentLoggingInteractor,
      EpisodeStateInteractor episodeStateInteractor,
      ScrollEpisodeMessagesInteractor messagesInteractor,
      RankingLoggingInteractor rankingLoggingInteractor,
      TextControllerActionsInteractor controllerActionsInteractor, RankingStatesMapper rankingMapper,
      AppPreferences preferences, RateAppInteractor rateAppInteractor,
      TextAutoPlayInteractor autoPlayInteractor, TextEpisodeNarrationInteractor narrationInteractor,
      ShareEpisodeInteractor shareInteractor) {
    // The argument order here must match the ScrollEpisodeViewModel constructor. If that
    // constructor changes, this call, get and create must all change with it.
    return new ScrollEpisodeViewModel(schedulers, eventLogger, episodeProgress, rewardedAdController, readingProgressInteractor, loggingInteractor, consumeContentLoggingInteractor, episodeStateInteractor, messagesInteractor, rankingLoggingInteractor, controllerActionsInteractor, rankingMapper, preferences, rateAppInteractor, autoPlayInteractor, narrationInteractor, shareInteractor);
  }
}
