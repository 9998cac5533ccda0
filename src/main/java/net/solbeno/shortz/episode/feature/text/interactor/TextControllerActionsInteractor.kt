/*
 * Turns controller actions into auto-play states, and auto-play states into controller commands.
 * requestedAutoPlayState reads the current state from the supplied stream each time an action
 * arrives, asks the mapper for the next state, and runs logging or onboarding effects before
 * emitting that state. commands derives play, speed, reset and finish commands from a state stream
 * and drops repeats of each kind. resetRequests only triggers UI effects for Reset actions.
 */
package net.solbeno.shortz.episode.feature.text.interactor

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerAction
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerAction.PlayOrPause
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerAction.SetSpeed
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerAction.SwitchConsumptionMode
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerCommand
import net.solbeno.shortz.episode.feature.text.mapper.TextControllerActionsMapper
import net.solbeno.shortz.episode.feature.text.model.AutoPlaySpeed
import net.solbeno.shortz.episode.feature.text.model.AutoPlayState
import net.solbeno.shortz.episode.feature.text.model.MessagesPadding
import net.solbeno.shortz.episode.feature.text.model.OnboardingState
import net.solbeno.shortz.episode.feature.text.model.TextEpisodeViewEffect
import net.solbeno.shortz.ranking.model.RankingState
import net.solbeno.types.EventPropertyAction.ReadingActions

@Reusable
class TextControllerActionsInteractor @Inject constructor(
    private val mapper: TextControllerActionsMapper
) {

    /**
     * An initial state is emitted before any action is handled. It is Disabled when the first
     * position equals the first count minus one, and Paused otherwise, both at MEDIUM speed. For
     * example, count 10 with position 9 gives Disabled, while position 4 gives Paused. If either
     * stream completes empty, no initial state is emitted.
     */
    fun requestedAutoPlayState(
        actions: Flowable<ConsumptionControllerAction>,
        autoPlayState: Flowable<AutoPlayState>,
        messageCount: Flowable<Int>,
        messagePosition: Flowable<Int>,
        logStopReading: (ReadingActions) -> Completable,
        toggleOnboarding: (OnboardingState) -> Completable
    ): Flowable<AutoPlayState> =
        actions.flatMapMaybe {
            // Each handler reads only the first element of autoPlayState at that moment. Unhandled
            // actions and SwitchConsumptionMode yield no state. An error from a side-effect
            // Completable ends the whole stream.
            when (it) {
                is PlayOrPause ->
                    handlePlayOrPause(autoPlayState, logStopReading, toggleOnboarding)
                is SetSpeed ->
                    handleSetSpeed(autoPlayState, it)
                is SwitchConsumptionMode ->
                    handleSwitchConsumptionMode(logStopReading)
                else -> Maybe.empty()
            }
        }.startWith(
            Maybe.zip(
                messageCount.firstElement(),
                messagePosition.firstElement(),
                { a, b -> b == a - 1 }
            )
                .map { finishedEpisode ->
                    if (finishedEpisode) AutoPlayState.Disabled(AutoPlaySpeed.MEDIUM) else AutoPlayState.Paused(
                        AutoPlaySpeed.MEDIUM
                    )
                }
        )

    /**
     * Passes each Reset action through as Any after pushing the default padding and the Idle
     * ranking state. All other actions are dropped.
     */
    fun resetRequests(
        actions: Flowable<ConsumptionControllerAction>,
        messagesPadding: MessagesPadding,
        submitViewEffect: (TextEpisodeViewEffect) -> Unit,
        submitRankingState: (RankingState) -> Unit
    ): Flowable<Any> =
        actions.filter { it is ConsumptionControllerAction.Reset }
            .doOnNext {
                submitViewEffect(TextEpisodeViewEffect.UpdatePadding(messagesPadding.defaultMessagesPadding))
                submitRankingState(RankingState.Idle)
                // No Reset command is emitted here.
            }
            .cast(Any::class.java)

    /**
     * Merges four branches, and each one subscribes to autoPlayState separately. Play and speed
     * commands are skipped while the playing flag or the speed stays the same. The last two
     * branches use buffer(2, 1) to pair each distinct state with the one before it. Leaving
     * Disabled, seen as the pair (true, false), emits Reset. Entering Disabled, seen as (false,
     * true), emits FinishEpisode. The first state has no predecessor, so a state that starts as
     * Disabled produces no FinishEpisode.
     */
    fun commands(autoPlayState: Flowable<AutoPlayState>): Flowable<ConsumptionControllerCommand> =
        autoPlayState.map { mapper.setPlayingCommand(it) }
            .distinctUntilChanged { a, b -> a.playing == b.playing }
            .cast(ConsumptionControllerCommand::class.java)
            .mergeWith(
                autoPlayState
                    .flatMapMaybe { mapper.setSpeedCommand(it) }
                    .distinctUntilChanged { old, new -> old.speed == new.speed }
            )
            .mergeWith(
                autoPlayState.distinctUntilChanged()
                    .buffer(2, 1)
                    .map { (previous, new) -> (previous is AutoPlayState.Disabled) to (new is AutoPlayState.Disabled) }
                    .filter { (was, now) -> was != now }
                    .concatMapMaybe { (_, now) -> if (!now) reset() else Maybe.empty() }
            )
            .mergeWith(
                autoPlayState.distinctUntilChanged()
                    .buffer(2, 1)
                    .map { (previous, new) -> (previous is AutoPlayState.Disabled) to (new is AutoPlayState.Disabled) }
                    .filter { (was, now) -> was != now }
                    .filter { (_, now) -> now }
                    .map { (_, now) ->
                        if (now) ConsumptionControllerCommand.FinishEpisode else ConsumptionControllerCommand.Reset
                    }
            )

    /**
     * An empty swap result skips both side effects and emits nothing.
     */
    private fun handlePlayOrPause(
        autoPlayState: Flowable<AutoPlayState>,
        logStopReading: (ReadingActions) -> Completable,
        toggleOnboarding: (OnboardingState) -> Completable
    ): Maybe<AutoPlayState> = autoPlayState
        .firstElement()
        .flatMap { mapper.swapState(it) }
        .flatMap { newState ->
            if (newState is AutoPlayState.Paused) {
                // The new state is emitted only after the pause has been logged.
                logStopReading(ReadingActions.Pause).andThen(Maybe.just(newState))
            } else {
                // Any result other than Paused marks onboarding Completed first, so a failure here
                // suppresses the state.
                toggleOnboarding(OnboardingState.Completed).andThen(Maybe.just(newState))
            }
        }

    /**
     * Applies the requested speed to the current state through the mapper. An empty result leaves
     * the state stream unchanged.
     */
    private fun handleSetSpeed(
        autoPlayState: Flowable<AutoPlayState>,
        action: SetSpeed
    ): Maybe<AutoPlayState> = autoPlayState
        .firstElement()
        .flatMap { oldState -> mapper.stateWithUpdatedSpeed(oldState, action.speed) }

    /**
     * Only logs the mode change. The returned Maybe is empty, so no state is emitted.
     */
    private fun handleSwitchConsumptionMode(
        logStopReading: (ReadingActions) -> Completable
    ): Maybe<AutoPlayState> =
        logStopReading(ReadingActions.Change_Consumption_Mode).andThen(Maybe.empty<AutoPlayState>())

    /**
     * Used by commands when the state leaves Disabled.
     */
    private fun reset(): Maybe<ConsumptionControllerCommand> = Maybe.just(ConsumptionControllerCommand.Reset)
}
