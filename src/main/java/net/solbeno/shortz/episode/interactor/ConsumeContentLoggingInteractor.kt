/*
 * Logs a content-consumption event once the episode context is known. The context Maybe drives the
 * whole chain: if it completes empty, nothing is logged and the Completable just completes. The
 * mute status is optional and becomes null when absent. The story's in-progress episode uuids are
 * then fetched, and everything goes to the logger, with the origin string wrapped in
 * ConsumeContentLogger.Origin.
 */
package net.solbeno.shortz.episode.interactor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.models.service.episode.MuteStatus
import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.shortz.episode.logger.ConsumeContentLogger
import net.solbeno.types.ConsumeMethod
import javax.inject.Inject

class ConsumeContentLoggingInteractor @Inject constructor(
    private val episodeProgress: EpisodeProgress,
    private val logger: ConsumeContentLogger
) {
    fun logConsumeContent(
        origin: String,
        consumeMethod: ConsumeMethod,
        episodeContext: Maybe<EpisodeContext>,
        muteStatus: Maybe<MuteStatus>
    ): Completable {
        // The explicit Pair<MuteStatus?, EpisodeContext> type argument is what lets defaultIfEmpty
        // accept a null mute status.
        return episodeContext.flatMapSingle { context ->
            muteStatus.map<Pair<MuteStatus?, EpisodeContext>> { it to context }
                .defaultIfEmpty(null to context)
        }.flatMapSingle { (muteStatus, context) ->
            episodeProgress.episodeProgressUuidsByStory(context.story.uuid)
                .map { Triple(context, muteStatus, it) }
        }.flatMapCompletable { (context, muteStatus, contentIdsInProgress) ->
            logger.log(
                context,
                muteStatus,
                ConsumeContentLogger.Origin(origin),
                consumeMethod,
                contentIdsInProgress
            )
        }
    }
}
