/*
 * Two operators on a Flowable<PlayerState> that pass each state downstream unchanged and, inside
 * doOnNext, turn it into ConsumptionControllerCommand values for the caller's submitCommand. One
 * forwards progress and the other forwards play, pause and finish changes. Each returns the
 * upstream stream, so both can be chained on the same source.
 */
package net.solbeno.shortz.episode.feature.audio.ktx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import net.solbeno.media.api.PlayerState
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerCommand

fun Flowable<PlayerState>.updateControllersProgressState(
    submitCommand: (command: ConsumptionControllerCommand) -> Unit
): Flowable<PlayerState> {
    return doOnNext { playerState ->
        if (playerState is PlayerState.TimedItemState && playerState.duration >= 0) {
            submitCommand(
                ConsumptionControllerCommand.SetListeningProgress(
                    playerState.position,
                    playerState.duration
                )
            )
        }
    }
}

fun Flowable<PlayerState>.updateControllersPlaybackState(
    submitCommand: (command: ConsumptionControllerCommand) -> Unit
): Flowable<PlayerState> {
    return doOnNext { playerState ->
        when (playerState) {
            is PlayerState.Playing,
            is PlayerState.Ready -> {
                // Ready maps to SetPlaying(false) and Playing maps to SetPlaying(true), so the
                // controller sees pause and play through a single command.
                submitCommand(
                    ConsumptionControllerCommand.SetPlaying(playerState is PlayerState.Playing)
                )
            }
            is PlayerState.Ended -> {
                submitCommand(ConsumptionControllerCommand.FinishEpisode)
            }
            else -> Completable.complete()
        }
    }
}
