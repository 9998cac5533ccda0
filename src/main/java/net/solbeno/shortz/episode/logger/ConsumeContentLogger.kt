/*
 * Sends a CONSUME_CONTENT event for an episode inside a Completable, so nothing is logged until it
 * is subscribed. Content types, first-time flags and narration availability are derived from the
 * inputs, and the consume method and story title go into user properties.
 */
package net.solbeno.shortz.episode.logger

import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.episodeProperties
import net.solbeno.event.schema.log
import net.solbeno.models.service.episode.MuteStatus
import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.types.ConsumeMethod
import net.solbeno.types.EpisodeType
import net.solbeno.zeppa.event.core.EventLogger

class ConsumeContentLogger @Inject constructor(
    private val eventLogger: EventLogger,
) {

    /**
     * @param origin what caused this event to happen
     * @param episodeIdsInProgress episode ids in progress
     */
    fun log(
        episodeContext: EpisodeContext,
        muteStatus: MuteStatus?,
        origin: Origin,
        consumeMethod: ConsumeMethod,
        episodeIdsInProgress: List<String>,
    ): Completable =
        Completable.fromAction {
            val episode = episodeContext.episode

            // Audio is listed only when the episode has shortzcasts; text is always listed.
            val contentTypes: List<EpisodeType> =
                if (episode.shortzcasts != null) {
                    listOf(EpisodeType.AUDIO, EpisodeType.TEXT)
                } else {
                    listOf(EpisodeType.TEXT)
                }

            eventLogger.log(Event.CONSUME_CONTENT) {
                origin(origin.value)
                contentTypesAvailable(contentTypes)
                episodeProperties(episodeContext)
                // An empty in-progress list means this is the user's first content of any kind.
                isFirstTimeConsumingContent(episodeIdsInProgress.isEmpty())
                // True when this episode's uuid is not among those in progress, e.g. ["a"] with
                // uuid "b" gives true.
                isFirstTimeConsumingSubContent(episodeIdsInProgress.contains(episode.uuid).not())
                consumingMethod(method = consumeMethod)
                // A null mute status leaves the narration field out; any status other than
                // UNAVAILABLE counts as available.
                muteStatus?.let { isNarrationAvailable(it != MuteStatus.UNAVAILABLE) }
                userProperties {
                    consumingMethodsUsed(method = consumeMethod)
                    contentConsumed(title = episode.storyTitle)
                }
            }
        }

    /**
     * Wraps the origin string so it is not mixed up with other String arguments; only its value is
     * sent.
     */
    @JvmInline
    value class Origin(val value: String)
}
