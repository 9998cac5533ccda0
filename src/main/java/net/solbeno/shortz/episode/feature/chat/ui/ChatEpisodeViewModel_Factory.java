/*
 * Builds ChatEpisodeViewModel objects from seventeen dependencies covering scheduling, event
 * logging, episode progress, rewarded ads, chat message loading, reading progress, controller
 * actions, autoplay, narration, ranking, sharing, app rating and preferences. The constructor and
 * create() only store providers. get() resolves all seventeen providers on each call and forwards
 * the results to newInstance(), which calls the view model constructor. Two inputs,
 * ChatEpisodeLoggingInteractor and ChatEpisodeMessagesInteractor, are the types built by the other
 * factories in this document.
 */
package net.solbeno.shortz.episode.feature.chat.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.core.api.AppPreferences;
import net.solbeno.core.api.RxSchedulers;
import net.solbeno.episodeprogress.api.EpisodeProgress;
import net.solbeno.shortz.ads.controller.RewardedAdController;
import net.solbeno.shortz.episode.feature.chat.interactor.ChatEpisodeLoggingInteractor;
import net.solbeno.shortz.episode.feature.chat.interactor.ChatEpisodeMessagesInteractor;
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeStateInteractor;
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
public final class ChatEpisodeViewModel_Factory implements Factory<ChatEpisodeViewModel> {
  /**
   * The view model receives the raw EventLogger in addition to the chat logging interactor, so it
   * can log events both directly and through the interactor.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Episode progress and the rewarded ad controller come from packages outside the chat feature,
   * so their scoping and lifetime are set by their own providers, not by this factory.
   */
  private final Provider<EpisodeProgress> episodeProgressProvider;

  private final Provider<RewardedAdController> rewardedAdControllerProvider;

  /**
   * ReadingProgressInteractor, TextControllerActionsInteractor, TextAutoPlayInteractor and
   * TextEpisodeNarrationInteractor are imported from the text episode feature, so the chat view
   * model reuses that feature's reading, control, autoplay and narration logic.
   */
  private final Provider<ReadingProgressInteractor> readingProgressInteractorProvider;

  /**
   * ChatEpisodeLoggingInteractor_Factory builds this type, and it wraps a ChatEpisodeLogger, which
   * in turn wraps an EventLogger.
   */
  private final Provider<ChatEpisodeLoggingInteractor> loggingInteractorProvider;

  /**
   * This is a second logging interactor, from the general episode package; together with the chat
   * and ranking logging interactors, the view model receives three separate logging interactors.
   */
  private final Provider<ConsumeContentLoggingInteractor> consumeContentLoggingInteractorProvider;

  private final Provider<EpisodeStateInteractor> episodeStateInteractorProvider;

  /**
   * ChatEpisodeMessagesInteractor_Factory builds this type, so resolving it pulls in the config,
   * mapper, schedulers, message rules and end-message factory.
   */
  private final Provider<ChatEpisodeMessagesInteractor> messagesInteractorProvider;

  private final Provider<RankingLoggingInteractor> rankingLoggingInteractorProvider;

  private final Provider<TextControllerActionsInteractor> controllerActionsInteractorProvider;

  private final Provider<ShareEpisodeInteractor> shareInteractorProvider;

  /**
   * The ranking mapper and the ranking logging interactor both come from the ranking package; one
   * provides ranking states and the other logs them.
   */
  private final Provider<RankingStatesMapper> rankingMapperProvider;

  /**
   * AppPreferences comes from the core API, alongside RxSchedulers.
   */
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<RateAppInteractor> rateAppInteractorProvider;

  private final Provider<TextAutoPlayInteractor> autoPlayInteractorProvider;

  private final Provider<TextEpisodeNarrationInteractor> narrationInteractorProvider;

  /**
   * Stores the providers without calling them, so creating the factory builds no dependencies;
   * each provider is read only inside get().
   */
  public ChatEpisodeViewModel_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<EpisodeProgress> episodeProgressProvider,
      Provider<RewardedAdController> rewardedAdControllerProvider,
      Provider<ReadingProgressInteractor> readingProgressInteractorProvider,
      Provider<ChatEpisodeLoggingInteractor> loggingInteractorProvider,
      Provider<ConsumeContentLoggingInteractor> consumeContentLoggingInteractorProvider,
      Provider<EpisodeStateInteractor> episodeStateInteractorProvider,
      Provider<ChatEpisodeMessagesInteractor> messagesInteractorProvider,
      Provider<RankingLoggingInteractor> rankingLoggingInteractorProvider,
      Provider<TextControllerActionsInteractor> controllerActionsInteractorProvider,
      Provider<ShareEpisodeInteractor> shareInteractorProvider,
      Provider<RankingStatesMapper> rankingMapperProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<TextAutoPlayInteractor> autoPlayInteractorProvider,
      Provider<TextEpisodeNarrationInteractor> narrationInteractorProvider) {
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
    this.shareInteractorProvider = shareInteractorProvider;
    this.rankingMapperProvider = rankingMapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.rateAppInteractorProvider = rateAppInteractorProvider;
    this.autoPlayInteractorProvider = autoPlayInteractorProvider;
    this.narrationInteractorProvider = narrationInteractorProvider;
  }

  @Override
  public ChatEpisodeViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, from
    // schedulers through narration. If one throws, the later providers are not asked and no view
    // model is built.
    return newInstance(schedulersProvider.get(), eventLoggerProvider.get(), episodeProgressProvider.get(), rewardedAdControllerProvider.get(), readingProgressInteractorProvider.get(), loggingInteractorProvider.get(), consumeContentLoggingInteractorProvider.get(), episodeStateInteractorProvider.get(), messagesInteractorProvider.get(), rankingLoggingInteractorProvider.get(), controllerActionsInteractorProvider.get(), shareInteractorProvider.get(), rankingMapperProvider.get(), preferencesProvider.get(), rateAppInteractorProvider.get(), autoPlayInteractorProvider.get(), narrationInteractorProvider.get());
  }

  /**
   * Takes the same seventeen providers in the same order as the constructor and simply delegates
   * to it.
   */
  public static ChatEpisodeViewModel_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<EpisodeProgress> episodeProgressProvider,
      Provider<RewardedAdController> rewardedAdControllerProvider,
      Provider<ReadingProgressInteractor> readingProgressInteractorProvider,
      Provider<ChatEpisodeLoggingInteractor> loggingInteractorProvider,
      Provider<ConsumeContentLoggingInteractor> consumeContentLoggingInteractorProvider,
      Provider<EpisodeStateInteractor> episodeStateInteractorProvider,
      Provider<ChatEpisodeMessagesInteractor> messagesInteractorProvider,
      Provider<RankingLoggingInteractor> rankingLoggingInteractorProvider,
      Provider<TextControllerActionsInteractor> controllerActionsInteractorProvider,
      Provider<ShareEpisodeInteractor> shareInteractorProvider,
      Provider<RankingStatesMapper> rankingMapperProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<TextAutoPlayInteractor> autoPlayInteractorProvider,
      Provider<TextEpisodeNarrationInteractor> narrationInteractorProvider) {
    return new ChatEpisodeViewModel_Factory(schedulersProvider, eventLoggerProvider, episodeProgressProvider, rewardedAdControllerProvider, readingProgressInteractorProvider, loggingInteractorProvider, consumeContentLoggingInteractorProvider, episodeStateInteractorProvider, messagesInteractorProvider, rankingLoggingInteractorProvider, controllerActionsInteractorProvider, shareInteractorProvider, rankingMapperProvider, preferencesProvider, rateAppInteractorProvider, autoPlayInteractorProvider, narrationInteractorProvider);
  }

  public static ChatEpisodeViewModel newInstance(RxSchedulers schedulers, EventLogger eventLogger,
      EpisodeProgress episodeProgress, RewardedAdController rewardedAdController,
      ReadingProgressInteractor readingProgressInteractor,
      ChatEpisodeLoggingInteractor loggingInteractor,
      ConsumeContentLoggingInteractor consumeContentLoggingInteractor,
      EpisodeStateInteractor episodeStateInteractor,
      ChatEpisodeMessagesInteractor messagesInteractor,
      RankingLoggingInteractor rankingLoggingInteractor,
      TextControllerActionsInteractor controllerActionsInteractor,
      ShareEpisodeInteractor shareInteractor, RankingStatesMapper rankingMapper,
      AppPreferences preferences, RateAppInteractor rateAppInteractor,
      TextAutoPlayInteractor autoPlayInteractor,
      TextEpisodeNarrationInteractor narrationInteractor) {
    // Arguments are passed by position, so their order must match the ChatEpisodeViewModel
    // constructor's parameter order. Callers that already hold all seventeen dependencies can call
    // newInstance() directly and skip the providers.
    return new ChatEpisodeViewModel(schedulers, eventLogger, episodeProgress, rewardedAdController, readingProgressInteractor, loggingInteractor, consumeContentLoggingInteractor, episodeStateInteractor, messagesInteractor, rankingLoggingInteractor, controllerActionsInteractor, shareInteractor, rankingMapper, preferences, rateAppInteractor, autoPlayInteractor, narrationInteractor);
  }
}
