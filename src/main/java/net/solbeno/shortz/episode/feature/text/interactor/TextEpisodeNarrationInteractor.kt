/*
 * Plays audio narration for a text episode through AudioPlayer while NarrationEngine walks the
 * episode's messages and issues playback commands. setup combines mute status and auto-play state
 * into an enabled flag. While the flag is true it loads the audio, waits for the player to become
 * ready, starts the engine and relays engine commands and player errors. When the flag is false it
 * releases the player. Toggle-mute handling and mute-change logging run beside this for the whole
 * life of the returned Completable, and dispose releases the player apart from that subscription.
 */
package net.solbeno.shortz.episode.feature.text.interactor

import android.net.Uri
import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.processors.FlowableProcessor
import javax.inject.Inject
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.media.api.AudioItem
import net.solbeno.media.api.AudioPlayer
import net.solbeno.media.api.PlayerState
import net.solbeno.models.service.episode.MuteStatus
import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerAction
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerCommand
import net.solbeno.shortz.episode.feature.text.logger.NarrationLogger
import net.solbeno.shortz.episode.feature.text.model.AutoPlayState
import net.solbeno.shortz.episode.feature.text.model.AutoPlaySpeed
import net.solbeno.shortz.episode.feature.text.model.TextEpisodeViewEffect
import net.solbeno.shortz.narration.engine.NarrationEngine
import net.solbeno.shortz.narration.model.NarratedEpisode
import net.solbeno.shortz.narration.model.NarrationCommand
import timber.log.Timber

/**
 * The fields are only injected dependencies, so every episode input reaches the class through
 * setup's arguments, while the single audioPlayer is shared by every stream built here.
 */
@Reusable
class TextEpisodeNarrationInteractor @Inject constructor(
    private val audioPlayer: AudioPlayer,
    private val schedulers: RxSchedulers,
    private val narration: NarrationEngine,
    private val logger: NarrationLogger,
) {
    /**
     * switchMapCompletable disposes the previous branch on each new (context, flag) pair, so
     * muting while narration runs cancels the engine and command streams before the player is
     * released. The two merged streams are outside the switch and keep running through every
     * enable and disable change.
     */
    fun setup(
        episodeContext: Maybe<EpisodeContext>,
        messagePositionRelay: FlowableProcessor<Int>,
        autoPlayer: FlowableProcessorFacade<AutoPlayState>,
        controllerActions: Flowable<ConsumptionControllerAction>,
        muteStatus: Flowable<MuteStatus>,
        autoPlayState: Flowable<AutoPlayState>,
        performTap: () -> Unit,
        submitViewEffect: (TextEpisodeViewEffect) -> Unit,
        submitCommand: (ConsumptionControllerCommand) -> Unit,
    ): Completable =
        episodeAndWhetherNarrationEnabled(episodeContext, muteStatus, autoPlayState)
            .switchMapCompletable { (episodeContext, narrationEnabled) ->
                when {
                    // True only when mute status is PLAYING and auto-play is not Disabled, as
                    // computed in episodeAndWhetherNarrationEnabled.
                    narrationEnabled ->
                        setupAssumingEnabled(
                            context = episodeContext,
                            messagePositionRelay = messagePositionRelay,
                            autoPlayer = autoPlayer,
                            muteStatus = muteStatus,
                            performTap = performTap,
                            submitViewEffect = submitViewEffect,
                            submitCommand = submitCommand,
                        )
                    else -> releasePlayer()
                }
            }
            .mergeWith(observeControllerActions(controllerActions, muteStatus, submitCommand))
            .mergeWith(observeStatusForLogging(muteStatus))

    /**
     * Only releases the player; the Completable returned by setup must be disposed separately by
     * the caller.
     */
    fun dispose() {
        audioPlayer.release()
    }

    /**
     * combineLatest emits nothing until both muteStatus and autoPlayState have emitted once. Each
     * flag is paired with the context by subscribing to episodeContext again, so an empty Maybe
     * yields no pair and no branch starts. distinctUntilChanged drops a pair equal to the last, so
     * auto-play moving from Playing to Paused keeps the flag true and, with an equal context, does
     * not restart narration.
     */
    private fun episodeAndWhetherNarrationEnabled(
        episodeContext: Maybe<EpisodeContext>,
        muteStatus: Flowable<MuteStatus>,
        autoPlayState: Flowable<AutoPlayState>,
    ): Flowable<Pair<EpisodeContext, Boolean>> =
        Flowable.combineLatest(muteStatus, autoPlayState) { status, state ->
            status == MuteStatus.PLAYING && state !is AutoPlayState.Disabled
        }
            .flatMapMaybe { isNarrationEnabled -> episodeContext.map { it to isNarrationEnabled } }
            .distinctUntilChanged()

    /**
     * The three streams share one subscription, so disposing it through the switch stops all of
     * them together, and an error in any one ends the others.
     */
    private fun setupAssumingEnabled(
        context: EpisodeContext,
        messagePositionRelay: FlowableProcessor<Int>,
        autoPlayer: FlowableProcessorFacade<AutoPlayState>,
        muteStatus: Flowable<MuteStatus>,
        performTap: () -> Unit,
        submitViewEffect: (TextEpisodeViewEffect) -> Unit,
        submitCommand: (ConsumptionControllerCommand) -> Unit,
    ): Completable = Completable.merge(
        listOf(
            observeCommands(muteStatus, performTap),
            observePlayerState(submitCommand, submitViewEffect),
            startNarration(context, messagePositionRelay, autoPlayer),
        )
    )

    /**
     * Runs on the main scheduler like every other player call here.
     */
    private fun releasePlayer(): Completable =
        Completable.fromAction {
            audioPlayer.release()
        }
            .subscribeOn(schedulers.main())

    /**
     * flatMapCompletable runs each command's Completable at once without queuing, so a Play still
     * waiting for mute status does not hold back a later Pause or SeekAudio.
     */
    private fun observeCommands(
        muteStatus: Flowable<MuteStatus>,
        performTap: () -> Unit,
    ): Completable = narration.commands().flatMapCompletable { command ->
        when (command) {
            is NarrationCommand.Play -> handlePlay(muteStatus)
            is NarrationCommand.Pause -> handlePause()
            is NarrationCommand.SeekAudio -> handleSeekAudio(command.position)
            is NarrationCommand.TapMessages -> Completable.fromAction { performTap() }
            is NarrationCommand.SetSpeed -> handleSetSpeed(command.speed)
        }
    }

    /**
     * Reads the first mute status; if it is not PLAYING the Maybe is empty and the Completable
     * completes without playing, so an engine Play while muted does nothing.
     */
    private fun handlePlay(muteStatus: Flowable<MuteStatus>): Completable = muteStatus.firstElement()
        .filter { it == MuteStatus.PLAYING }
        .observeOn(schedulers.main())
        .doOnSuccess { audioPlayer.play() }
        .ignoreElement()

    private fun handlePause(): Completable = Completable.fromAction {
        audioPlayer.pause()
    }.subscribeOn(schedulers.main())

    private fun handleSeekAudio(position: Long): Completable = Completable.fromAction {
        audioPlayer.seekToPosition(position)
    }.subscribeOn(schedulers.main())

    private fun handleSetSpeed(speed: Float): Completable =
        Completable.fromAction { audioPlayer.setSpeed(speed) }
            .subscribeOn(schedulers.main())

    /**
     * Reacts only to ToggleMute and flips between PLAYING and MUTED based on the first mute status
     * read; any other status, such as UNAVAILABLE, submits no command.
     */
    private fun observeControllerActions(
        actions: Flowable<ConsumptionControllerAction>,
        muteStatus: Flowable<MuteStatus>,
        submitCommand: (ConsumptionControllerCommand) -> Unit,
    ): Completable =
        actions
            .filter { it is ConsumptionControllerAction.ToggleMute }
            .flatMapMaybe { muteStatus.firstElement() }
            .observeOn(schedulers.main())
            .doOnNext { oldStatus ->
                when {
                    oldStatus == MuteStatus.PLAYING ->
                        submitCommand(
                            ConsumptionControllerCommand.SetMuteStatus(MuteStatus.MUTED)
                        )

                    oldStatus == MuteStatus.MUTED ->
                        submitCommand(
                            ConsumptionControllerCommand.SetMuteStatus(MuteStatus.PLAYING)
                        )
                }
            }
            .ignoreElements()

    private fun startNarration(
        context: EpisodeContext,
        messagePositionRelay: FlowableProcessor<Int>,
        autoPlayer: FlowableProcessorFacade<AutoPlayState>,
    ): Completable = Completable.fromAction {
        // Loading the item and pausing at once prepares the audio without audible playback; the
        // engine decides when to play through its commands.
        audioPlayer.play(
            AudioItem(
                episodeContext = context,
                audioUrl = Uri.parse(context.episode.narrationUrl),
                albumArtUrl = Uri.parse(context.episode.imageUrl),
                createMediaSession = false,
            ),
        )
        // The engine is not yet set up at this point, so the player must stay silent until it is.
        audioPlayer.pause()
    }
        .subscribeOn(schedulers.main())
        .andThen(
            // Start the narration only once the player is ready; stop if it reports an error first.
            audioPlayer.state()
                .filter { state ->
                    state is PlayerState.Ready ||
                        state is PlayerState.Error
                }
                .firstElement()
                .filter { state -> state !is PlayerState.Error },
        )
        .flatMapCompletable {
            // Runs only when the first Ready or Error state was Ready; on Error the Maybe is
            // empty, setupWith is never called and observePlayerState reports the failure.
            // Positions are shifted down by one and negatives are dropped, so 1 becomes index 0
            // while 0 is skipped. Disabled auto-play maps to MEDIUM's controllerSpeed, and the
            // last stream is true only while auto-play is Playing.
            narration.setupWith(
                NarratedEpisode(context.episode.messages),
                messagePositionRelay.map { it - 1 }.filter { it >= 0 },
                autoPlayer
                    .asFlowable()
                    .map { state ->
                        when (state) {
                            is AutoPlayState.Disabled -> AutoPlaySpeed.MEDIUM
                            is AutoPlayState.Playing -> state.autoPlaySpeed
                            is AutoPlayState.Paused -> state.autoPlaySpeed
                        }.controllerSpeed
                    },
                autoPlayer.asFlowable().map { it is AutoPlayState.Playing },
            )
        }

    /**
     * Acts on every Error the player emits, not just the first, submitting UNAVAILABLE and the
     * error effect each time.
     */
    private fun observePlayerState(
        submitCommand: (ConsumptionControllerCommand) -> Unit,
        submitViewEffect: (TextEpisodeViewEffect) -> Unit,
    ): Completable =
        audioPlayer.state()
            .filter { it is PlayerState.Error }
            .cast(PlayerState.Error::class.java)
            .doOnNext { errorState ->
                Timber.w("Unable to play narration: ${errorState.e}")
                submitCommand(
                    ConsumptionControllerCommand.SetMuteStatus(MuteStatus.UNAVAILABLE)
                )
                submitViewEffect(TextEpisodeViewEffect.ShowNarrationError)
            }
            .ignoreElements()

    /**
     * buffer(2, 1) gives overlapping pairs, so statuses A, B, C log A to B and then B to C; the
     * first status alone logs nothing.
     */
    private fun observeStatusForLogging(status: Flowable<MuteStatus>): Completable =
        status
            .buffer(2, 1)
            .doOnNext { logger.logMuteStatusChange(from = it[0], to = it[1]) }
            .ignoreElements()
}
