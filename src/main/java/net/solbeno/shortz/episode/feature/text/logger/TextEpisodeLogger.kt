/*
 * Records a text episode's reading session as events. A start event carries the reading mode,
 * narration availability and starting percentage. A stop event carries the session's progress
 * metadata. Transitions between reading states are logged as consumption mode changes. Subclasses
 * decide how the autoplay flag maps to a reading mode and which name each state is logged under.
 * The class holds only the event logger, so callers pass the episode context and session metadata
 * on every call.
 */
package net.solbeno.shortz.episode.feature.text.logger

import kotlin.math.roundToInt
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.episodeProperties
import net.solbeno.event.schema.log
import net.solbeno.models.service.episode.MuteStatus
import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.shortz.episode.feature.text.model.ReadingState
import net.solbeno.shortz.episode.feature.text.model.ReadingStateLogMetadata
import net.solbeno.types.EventPropertyAction
import net.solbeno.types.ReadingMode
import net.solbeno.zeppa.event.core.EventLogger

/**
 * Logs the reading session events of a text episode.
 */
abstract class TextEpisodeLogger internal constructor(
    private val eventLogger: EventLogger,
) {

    fun logStartReadingEvent(
        isAutoPlayEnabled: Boolean,
        episodeContext: EpisodeContext,
        muteStatus: MuteStatus,
        initialPosition: Int,
    ) {
        eventLogger.log(Event.START_READING) {
            readingMode(readingMode(isAutoPlayEnabled))
            episodeProperties(episodeContext)
            // Any status other than UNAVAILABLE counts as available, whether muted or playing.
            isNarrationAvailable(muteStatus != MuteStatus.UNAVAILABLE)
            // For example, position 25 of 100 messages gives 25. A message count of zero gives 0.
            val percentInit = if (episodeContext.messageCount() == 0) 0 else
                (initialPosition.toDouble() / episodeContext.messageCount() * 100).roundToInt()
            readingStartingPointInPercent(percentInit)
        }
    }

    /**
     * Logs the STOP READING event with the reading session metadata
     * and increments the number of reading sessions.
     */
    fun logStopReadingEvent(
        action: EventPropertyAction.ReadingActions,
        episodeContext: EpisodeContext,
        readingStateMeta: ReadingStateLogMetadata
    ) {
        eventLogger.log(Event.STOP_READING) {
            action(action)
            episodeProperties(data = episodeContext)
            position(position = readingStateMeta.currentPosition)
            totalMessagesRead(readingStateMeta.totalMessagesRead())
            readingDuration(readingStateMeta.readingDuration())
            progressInPercent(readingStateMeta.progressInPercent(episodeContext.messageCount()))
            isNarrationAvailable(readingStateMeta.muteStatus != MuteStatus.UNAVAILABLE)
            // When narration is unavailable, the enabled flag is left out instead of sent as
            // false. A logged false therefore means narration was available but not PLAYING.
            if (readingStateMeta.muteStatus != MuteStatus.UNAVAILABLE) {
                isNarrationEnabled(
                    readingStateMeta.muteStatus == MuteStatus.PLAYING
                )
            }
            userProperties {
                // Every stop event counts as one finished reading session.
                incrementNumberOfReadingSessions(1)
            }
        }
    }

    /**
     * Logs a change of the consumption mode.
     * A later change from Idle to InProgressLimited is logged as coming from InProgressAuto.
     */
    fun logChangeReadingState(
        oldState: ReadingState,
        newState: ReadingState,
        isFirstTime: Boolean,
    ) {
        // Example: after the first time, Idle to InProgressLimited is relogged as InProgressAuto
        // to InProgressLimited. On the first time, the else branch sees an Idle old state and logs
        // nothing.
        if (!isFirstTime &&
            oldState is ReadingState.Idle &&
            newState is ReadingState.InProgressLimited
        ) {
            // The recursion ends after one step, because the replacement old state is not Idle.
            logChangeReadingState(
                oldState = ReadingState.InProgressAuto(34), // Dummy value
                newState = newState,
                isFirstTime = isFirstTime,
            )
        } else {
            // Changes from or to Idle are not logged
            if (oldState !is ReadingState.Idle && newState !is ReadingState.Idle) {
                eventLogger.log(Event.CHANGE_CONSUMPTION_MODE) {
                    from(oldState.loggableName())
                    to(newState.loggableName())
                }
            }
        }
    }

    /**
     * Called once per start event to turn the autoplay flag into the logged reading mode.
     */
    protected abstract fun readingMode(isAutoPlayEnabled: Boolean): ReadingMode
    /**
     * Supplies the from and to names of the consumption mode event.
     */
    protected abstract fun ReadingState.loggableName(): String

    companion object
}
