/*
 * Turns auto-play state, the message list, the current message position and mute status into a
 * stream of synthetic taps. Each tap comes after the estimated read time of the message at the
 * current position. The public automaticTaps emits nothing while mute status is PLAYING. Otherwise
 * the state overload pairs each distinct state with the one before it, and only Playing runs the
 * per-position timer chain.
 */
package net.solbeno.shortz.episode.feature.text.interactor

import dagger.Reusable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import net.solbeno.core.api.RxSchedulers
import net.solbeno.models.service.episode.MuteStatus
import net.solbeno.shortz.episode.feature.chat.autoplay.MessageReadTimeEstimator
import net.solbeno.shortz.episode.feature.text.model.AutoPlaySpeed
import net.solbeno.shortz.episode.feature.text.model.AutoPlayState
import net.solbeno.shortz.episode.feature.text.model.MessageViewItem
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@Reusable
class TextAutoPlayInteractor @Inject constructor(
    private val estimator: MessageReadTimeEstimator,
    private val schedulers: RxSchedulers,
) {

    fun automaticTaps(
        state: Flowable<AutoPlayState>,
        allMessages: Flowable<List<MessageViewItem>>,
        messagePosition: Flowable<Int>,
        muteStatus: Flowable<MuteStatus>,
    ): Flowable<Unit> {
        // switchMap cancels the running tap stream on every mute change, so a pending timer cannot
        // fire once status becomes PLAYING.
        return muteStatus.switchMap {
            when (it) {
                MuteStatus.PLAYING -> Flowable.empty()
                else -> automaticTaps(state, allMessages, messagePosition)
            }
        }
    }

    /**
     * The seeded Disabled state lets buffer(2, 1) emit a pair for the first real state, so a first
     * Playing gives (Disabled, Playing) and no immediate tap.
     */
    private fun automaticTaps(
        state: Flowable<AutoPlayState>,
        allMessages: Flowable<List<MessageViewItem>>,
        messagePosition: Flowable<Int>
    ): Flowable<Unit> = state
        .distinctUntilChanged(::areStatesEqual)
        .startWithItem(AutoPlayState.Disabled(AutoPlaySpeed.MEDIUM))
        .buffer(2, 1)
        .map { it[0] to it[1] }
        .switchMap { (oldState, newState) ->
            when (newState) {
                is AutoPlayState.Playing ->
                    automaticTaps(
                        allMessages,
                        messagePosition,
                        newState.autoPlaySpeed
                    )
                        .addInitialTapIfNeeded(oldState)

                else -> Flowable.empty()
            }
        }

    /**
     * Each position reads only the first list from allMessages, and a position outside that list
     * emits nothing; switchMapMaybe drops the pending timer when the position changes.
     */
    private fun automaticTaps(
        allMessages: Flowable<List<MessageViewItem>>,
        messagePosition: Flowable<Int>,
        speed: AutoPlaySpeed
    ) = messagePosition
        .flatMapMaybe { position ->
            allMessages
                .firstElement()
                .filter { it.indices.contains(position) }
                .map { it[position] }
        }
        .switchMapMaybe { message ->
            if (message is MessageViewItem.EpisodeEnd) {
                // EpisodeEnd gets no timer, so taps stop at the end.
                Maybe.empty()
            } else {
                val readTime = estimator.getReadTimeOf(message, speed)
                Maybe
                    .timer(readTime, TimeUnit.MILLISECONDS, schedulers.computation())
                    .map { }
                    .onErrorComplete()
            }
        }

    // Tap right away only when resuming from pause, not on speed or mute changes.
    private fun Flowable<Unit>.addInitialTapIfNeeded(state: AutoPlayState): Flowable<Unit> {
        return startWith(
            if (state is AutoPlayState.Paused) {
                Flowable.just(Unit)
            } else {
                Flowable.empty()
            }
        )
    }

    /**
     * Every non-Playing state counts as equal, so Paused then Disabled then Playing pairs as
     * (Paused, Playing) and still adds an initial tap.
     */
    private fun areStatesEqual(state1: AutoPlayState, state2: AutoPlayState): Boolean {
        if (state1 !is AutoPlayState.Playing) {
            return state2 !is AutoPlayState.Playing
        }

        return state2 is AutoPlayState.Playing &&
            state1.autoPlaySpeed == state2.autoPlaySpeed
    }
}
