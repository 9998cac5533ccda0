/*
 * Turns streams of message position, speed and autoplay into narration playback commands that are
 * published through commands(). setupWith merges four branches into one Completable, and nothing
 * happens until it is subscribed. Each message position publishes a PendingMessageRequest to
 * messageRequestsRelay. generateCommands times each request and then pauses, or pauses and taps on
 * to the next message. Speed changes and autoplay enabling read the latest request to rescale its
 * remaining time or to advance at once.
 */
package net.solbeno.shortz.narration.engine

import android.os.SystemClock
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.shortz.narration.model.NarrationCommand
import net.solbeno.shortz.narration.model.NarrationData
import net.solbeno.types.roundToMilliseconds

class NarrationEngine @Inject constructor(
    private val schedulers: RxSchedulers
) {

    /**
     * BehaviorRelay keeps the latest request, so firstElement() on it yields the current request,
     * if one exists, without waiting.
     */
    private val messageRequestsRelay: FlowableProcessorFacade<PendingMessageRequest> =
        BehaviorRelay.create<PendingMessageRequest>().toSerializedBuffered()
    /**
     * PublishRelay replays nothing, so commands pushed before commands() is subscribed are not
     * delivered to later subscribers.
     */
    private val commandsRelay: FlowableProcessorFacade<NarrationCommand> =
        PublishRelay.create<NarrationCommand>().toSerializedBuffered()

    /**
     * Setup the engine. Returned completable needs to be subscribed.
     */
    fun setupWith(
        data: NarrationData,
        messagePosition: Flowable<Int>,
        speed: Flowable<Float>,
        autoPlay: Flowable<Boolean>
    ): Completable {
        // switchMapCompletable drops the handling of a previous position when a new distinct
        // position arrives.
        return messagePosition
            .distinctUntilChanged()
            .switchMapCompletable { messagePos ->
                reactOnMessagePosition(data, messagePos, speed)
            }
            .mergeWith(
                speed
                    .distinctUntilChanged()
                    .switchMapCompletable(::reactOnSpeed)
            )
            .mergeWith(
                //Emit playback commands once the current message segment has finished
                generateCommands(autoPlay.firstOrError())
                    .doOnNext(commandsRelay::onNext)
                    .ignoreElements()
            )
            .mergeWith(
                autoPlay
                    .distinctUntilChanged()
                    .filter { it } //React on enabling
                    .flatMapCompletable {
                        reactOnAutoPlayEnabling()
                    }
            )
    }

    fun commands(): Flowable<NarrationCommand> {
        return commandsRelay.asFlowable()
    }

    /**
     * Reads one speed value, seeks and plays the segment when its bounds are usable, and always
     * publishes a request that restarts the timer in generateCommands.
     */
    private fun reactOnMessagePosition(data: NarrationData, messagePos: Int, speed: Flowable<Float>): Completable {
        return speed
            .firstElement()
            .doOnSuccess { speed ->
                val start = data.startOf(messagePos)
                val end = data.endOf(messagePos)
                // Example: start 1000 and end 4000 give a seek to 1000 and a 3000 ms segment. A
                // missing bound (-1) or an empty range skips seek and play and gives duration 0,
                // so only EXTRA_DURATION elapses.
                val validData = start != -1L && end != -1L && end > start
                if (validData) {
                    commandsRelay.onNext(NarrationCommand.SeekAudio(start))
                    commandsRelay.onNext(NarrationCommand.Play)
                }
                val request = PendingMessageRequest(
                    messagePosition = messagePos + 1,
                    submitTime = now(),
                    segmentDuration = if (validData) end - start else 0,
                    speed = speed
                )
                messageRequestsRelay.onNext(request)
            }
            .ignoreElement()
    }

    /**
     * SetSpeed is sent on subscription even when no request exists or the filter drops it.
     */
    private fun reactOnSpeed(speed: Float): Completable {
        return messageRequestsRelay
            .asFlowable()
            .firstElement()
            .filter { it.speed != speed }
            .doOnSuccess {
                val now = now()
                //Recalculate time left for current message
                val played = (((now - it.submitTime) * it.speed).roundToMilliseconds())
                val left = (it.segmentDuration - played)
                // When nothing is left, no new request is made, so the running timer still ends
                // the segment.
                if (left > 0) {
                    val newRequest = PendingMessageRequest(
                        messagePosition = it.messagePosition,
                        submitTime = now,
                        segmentDuration = left,
                        speed = speed
                    )
                    messageRequestsRelay.onNext(newRequest)
                }
            }
            .ignoreElement()
            .doOnSubscribe {
                commandsRelay.onNext(NarrationCommand.SetSpeed(speed))
            }
    }

    private fun reactOnAutoPlayEnabling(): Completable {
        return messageRequestsRelay
            .asFlowable()
            .firstElement()
            //A message still playing requests the next one itself when it finishes
            .filter { it.hasExpired() }
            .doOnSuccess {
                commandsRelay.onNext(NarrationCommand.TapMessages)
            }
            .ignoreElement()
    }

    private fun generateCommands(isAutoplayOn: Single<Boolean>): Flowable<NarrationCommand> {
        return messageRequestsRelay
            .asFlowable()
            .switchMap {
                // Wall time is content time divided by speed. For example, 3000 ms at 1.5 gives
                // 2000, so the timer fires at 2080 ms. switchMap cancels the pending timer
                // whenever a new request arrives.
                val scaledTime = (it.segmentDuration / it.speed).roundToMilliseconds()
                Single
                    .timer(scaledTime + EXTRA_DURATION, TimeUnit.MILLISECONDS, schedulers.computation())
                    .flatMap { isAutoplayOn }
                    .flatMapPublisher { autoPlay ->
                        if (autoPlay) Flowable.just(
                            NarrationCommand.Pause,
                            NarrationCommand.TapMessages
                        )
                        else Flowable.just(NarrationCommand.Pause)
                    }
            }
    }

    private fun now(): Long {
        // uptimeMillis is monotonic, so wall-clock changes do not distort the elapsed times.
        return SystemClock.uptimeMillis()
    }

    private fun PendingMessageRequest.hasExpired(): Boolean {
        // Compares against the unscaled segment duration from the submit time.
        val endTime = submitTime + segmentDuration
        return now() >= endTime
    }

    private data class PendingMessageRequest(
        val messagePosition: Int,
        val submitTime: Long,
        val segmentDuration: Long,
        val speed: Float
    )

    companion object {
        private const val EXTRA_DURATION = 80L
    }

}
