/*
 * Builds and sends start-listening, stop-listening and seek analytics events through the injected
 * EventLogger. Each method fills the event inside a builder lambda with episode properties and a
 * progress percentage from the private percentage helper. Stop listening measures time spent
 * against oldMeta.timestamp, so callers must keep the metadata captured when listening began and
 * pass it back at stop.
 */
package net.solbeno.shortz.episode.feature.audio.logger

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.episodeProperties
import net.solbeno.event.schema.log
import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.shortz.episode.feature.audio.model.ChangeListeningStatusEventMetadata
import net.solbeno.shortz.episode.feature.audio.model.SeekAudioEventMetadata
import net.solbeno.types.EventPropertyAction
import net.solbeno.types.ListeningMode
import net.solbeno.types.SeekToStatus
import net.solbeno.zeppa.event.core.EventLogger

class AudioEpisodeLogger @Inject constructor(
    private val eventLogger: EventLogger
    ) {

    fun logStartListeningEvent(
        listeningMode: ListeningMode,
        episodeContext: EpisodeContext,
        newMeta: ChangeListeningStatusEventMetadata
    ) {
        // The origin label comes only from the listening mode, and for full-screen playback it
        // also depends on whether playback started automatically. The when has no else branch, so
        // any new ListeningMode subtype must get a label here.
        eventLogger.log(Event.START_LISTENING) {
            origin(
                when (listeningMode) {
                    is ListeningMode.PlayingAudio -> {
                        when (listeningMode.startedAutomatically) {
                            true -> "Autoplay"
                            false -> "Play Audio"
                        }
                    }
                    is ListeningMode.PlayingAudioMinimized -> "Play Audio - Minimized"
                }
            )
            episodeProperties(data = episodeContext)
            listeningStartPointInPercent(
                percentage(
                    position = newMeta.position,
                    duration = newMeta.duration
                )
            )
        }
    }

    fun logStopListeningEvent(
        action: EventPropertyAction.ListeningActions,
        episodeContext: EpisodeContext,
        oldMeta: ChangeListeningStatusEventMetadata,
        newMeta: ChangeListeningStatusEventMetadata
    ) {
        // Read once before logging, so the time spent is the gap between now and the old
        // metadata's timestamp.
        val timestamp = System.currentTimeMillis()
        // Position in milliseconds rounded to the nearest whole second
        val positionInSeconds =
            (newMeta.position + TimeUnit.SECONDS.toMillis(1) / 2) / TimeUnit.SECONDS.toMillis(1)
        eventLogger.log(Event.STOP_LISTENING) {
            this.action(action)
            episodeProperties(episodeContext)
            progressInPercent(
                percentage(
                    position = newMeta.position,
                    duration = newMeta.duration
                )
            )
            listenTimeSpentSeconds(timestamp - oldMeta.timestamp)
            positionInSeconds(positionInSeconds)
            userProperties {
                // A session is counted when listening stops, not when it starts, by adding one on
                // each stop event.
                incrementNumberOfListeningSessions(1)
            }
        }
    }

    fun logSeekAudioEvent(
        episodeContext: EpisodeContext,
        playerStatus: SeekToStatus,
        meta: SeekAudioEventMetadata,
        action: EventPropertyAction.SeekAction
    ) {
        eventLogger.log(Event.SEEK_AUDIO) {
            this.action(action)
            episodeProperties(episodeContext)
            progressInPercent(
                percentage(
                    position = meta.newPosition,
                    duration = meta.duration
                )
            )
            fromInSeconds(meta.oldPosition)
            toInSeconds(meta.newPosition)
            // The when lists both SeekToStatus values and has no else, so adding a status fails to
            // compile until it gets a label.
            status(when(playerStatus) {
                SeekToStatus.PLAYING -> "Playing"
                SeekToStatus.PAUSED -> "Paused"
            })
        }
    }

    /**
     * A zero duration returns 0 instead of dividing by zero. Otherwise the Long math multiplies
     * before dividing and truncates, so position 2999 with duration 10000 gives 29.
     */
    private fun percentage(
        position: Long,
        duration: Long
    ) = if (duration == 0L) {
        0
    } else {
        (position * 100 / duration).toInt()
    }
}
