/*
 * Provides the chat episode's view model. It adds no behaviour of its own and passes every
 * injected dependency on to the shared text-episode view model. The parent therefore drives
 * reading progress, messages, logging, rewarded ads, ranking, sharing, app rating, auto-play and
 * narration through these interactors. The fragment gets this view model from its view model
 * factory, and the injected constructor supplies the dependencies. Only the labels and input
 * policy are chat-specific objects created here rather than injected.
 */
package net.solbeno.shortz.episode.feature.chat.ui

import javax.inject.Inject
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.RxSchedulers
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.shortz.ads.controller.RewardedAdController
import net.solbeno.shortz.episode.feature.chat.interactor.ChatEpisodeLoggingInteractor
import net.solbeno.shortz.episode.feature.chat.interactor.ChatEpisodeMessagesInteractor
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeStateInteractor
import net.solbeno.shortz.episode.feature.text.interactor.ReadingProgressInteractor
import net.solbeno.shortz.episode.feature.text.interactor.TextAutoPlayInteractor
import net.solbeno.shortz.episode.feature.text.interactor.TextControllerActionsInteractor
import net.solbeno.shortz.episode.feature.text.interactor.TextEpisodeNarrationInteractor
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeViewModel
import net.solbeno.shortz.episode.interactor.ConsumeContentLoggingInteractor
import net.solbeno.shortz.episode.interactor.RateAppInteractor
import net.solbeno.shortz.episode.interactor.ShareEpisodeInteractor
import net.solbeno.shortz.ranking.interactor.RankingLoggingInteractor
import net.solbeno.shortz.ranking.interactor.RankingStatesMapper
import net.solbeno.zeppa.event.core.EventLogger

/**
 * The class body is empty, so chat-only behaviour has to come from overriding parent members here
 * or from the chat-specific interactors passed in.
 */
class ChatEpisodeViewModel
/**
 * The chat logging and message interactors fill the parent's loggingInteractor and
 * messagesInteractor arguments. All arguments are passed by name, so the order of the parameter
 * list does not matter. Labels and input policy are created inline, so each view model gets fresh
 * instances: tap-based onboarding labels, and input that is blocked at episode end with manual
 * clicks throttled over a period of 500.
 */
@Inject
constructor(
    schedulers: RxSchedulers,
    eventLogger: EventLogger,
    episodeProgress: EpisodeProgress,
    rewardedAdController: RewardedAdController,
    readingProgressInteractor: ReadingProgressInteractor,
    loggingInteractor: ChatEpisodeLoggingInteractor,
    consumeContentLoggingInteractor: ConsumeContentLoggingInteractor,
    episodeStateInteractor: EpisodeStateInteractor,
    messagesInteractor: ChatEpisodeMessagesInteractor,
    rankingLoggingInteractor: RankingLoggingInteractor,
    controllerActionsInteractor: TextControllerActionsInteractor,
    shareInteractor: ShareEpisodeInteractor,
    rankingMapper: RankingStatesMapper,
    preferences: AppPreferences,
    rateAppInteractor: RateAppInteractor,
    autoPlayInteractor: TextAutoPlayInteractor,
    narrationInteractor: TextEpisodeNarrationInteractor
) : TextEpisodeViewModel(
    schedulers = schedulers,
    eventLogger = eventLogger,
    episodeProgress = episodeProgress,
    rewardedAdController = rewardedAdController,
    readingProgressInteractor = readingProgressInteractor,
    loggingInteractor = loggingInteractor,
    consumeContentLoggingInteractor = consumeContentLoggingInteractor,
    episodeStateInteractor = episodeStateInteractor,
    messagesInteractor = messagesInteractor,
    rankingLoggingInteractor = rankingLoggingInteractor,
    controllerActionsInteractor = controllerActionsInteractor,
    rankingMapper = rankingMapper,
    preferences = preferences,
    rateAppInteractor = rateAppInteractor,
    autoPlayInteractor = autoPlayInteractor,
    narrationInteractor = narrationInteractor,
    shareInteractor = shareInteractor,
    labelsProvider = ChatEpisodeViewModelLabelsProvider(),
    inputHandler = ChatEpisodeViewModelInputHandler()
)
