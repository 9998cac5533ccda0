/*
 * Provides the scroll variant of the text episode screen's view model by reusing
 * TextEpisodeViewModel and swapping in scroll-specific labels and input handling. Every injected
 * dependency is forwarded unchanged to the base class, so message loading, progress storing, ads,
 * narration and logging all run through the inherited logic. The subclass adds two entry points
 * for the scroll UI: a main-thread view of the full message list, and a way to set the current
 * message position directly.
 */
package net.solbeno.shortz.episode.feature.scroll.ui

import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.RxSchedulers
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.shortz.ads.controller.RewardedAdController
import net.solbeno.shortz.episode.feature.episode.interactor.EpisodeStateInteractor
import net.solbeno.shortz.episode.feature.scroll.interactor.ScrollEpisodeLoggingInteractor
import net.solbeno.shortz.episode.feature.scroll.interactor.ScrollEpisodeMessagesInteractor
import net.solbeno.shortz.episode.feature.text.interactor.ReadingProgressInteractor
import net.solbeno.shortz.episode.feature.text.interactor.TextAutoPlayInteractor
import net.solbeno.shortz.episode.feature.text.interactor.TextControllerActionsInteractor
import net.solbeno.shortz.episode.feature.text.interactor.TextEpisodeNarrationInteractor
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeViewModel
import net.solbeno.shortz.episode.interactor.ConsumeContentLoggingInteractor
import net.solbeno.shortz.episode.interactor.RateAppInteractor
import net.solbeno.shortz.episode.interactor.ShareEpisodeInteractor
import net.solbeno.shortz.ranking.interactor.RankingLoggingInteractor
import net.solbeno.shortz.ranking.interactor.RankingStatesMapper
import net.solbeno.zeppa.event.core.EventLogger

/**
 * The labels provider and input handler are created here rather than injected, so every instance
 * uses the scroll configuration: a zero manual-click throttle period, input left unblocked at
 * episode end, and the scroll onboarding label.
 */
class ScrollEpisodeViewModel @Inject constructor(
    schedulers: RxSchedulers,
    eventLogger: EventLogger,
    episodeProgress: EpisodeProgress,
    rewardedAdController: RewardedAdController,
    readingProgressInteractor: ReadingProgressInteractor,
    loggingInteractor: ScrollEpisodeLoggingInteractor,
    consumeContentLoggingInteractor: ConsumeContentLoggingInteractor,
    episodeStateInteractor: EpisodeStateInteractor,
    messagesInteractor: ScrollEpisodeMessagesInteractor,
    rankingLoggingInteractor: RankingLoggingInteractor,
    controllerActionsInteractor: TextControllerActionsInteractor,
    rankingMapper: RankingStatesMapper,
    preferences: AppPreferences,
    rateAppInteractor: RateAppInteractor,
    autoPlayInteractor: TextAutoPlayInteractor,
    narrationInteractor: TextEpisodeNarrationInteractor,
    shareInteractor: ShareEpisodeInteractor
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
    labelsProvider = ScrollEpisodeViewModelLabelsProvider(),
    inputHandler = ScrollEpisodeViewModelInputHandler()
) {

    /**
     * All messages of the episode, delivered on the main thread.
     */
    fun allMessages(): Flowable<List<MessageViewItem>> =
        allMessages
            .observeOn(schedulers.main())

    // Sets the current message position directly. It adds no range check of its own and passes the
    // value unchanged to the inherited setMessagePosition.
    fun forcePosition(position: Int) {
        setMessagePosition(position)
    }
}
