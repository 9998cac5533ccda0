/*
 * Turns a stream of ranking states into analytics events for an episode. It logs a rank when a
 * like or dislike differs from the last logged rating, and a reason event when a dislike reason is
 * given. observeStateForLogging pairs each distinct state with the episode context, the first
 * rating read from loggedRating and an optional mute status, then decides what to log in doOnNext.
 * logRanked both logs and pushes the new rating into loggedRating, which is the value later states
 * are compared against. Nothing is logged until the returned Completable is subscribed.
 */
package net.solbeno.shortz.ranking.interactor

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.EventLoggerDsl
import net.solbeno.event.schema.episodeProperties
import net.solbeno.event.schema.log
import net.solbeno.models.service.episode.MuteStatus
import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.shortz.ranking.model.LoggableRating
import net.solbeno.shortz.ranking.model.RankingState
import net.solbeno.zeppa.event.core.EventLogger

@Reusable
class RankingLoggingInteractor @Inject constructor(
    private val eventLogger: EventLogger,
) {

    /**
     * Completes when rankingState completes; an exception thrown while logging ends it with an
     * error.
     */
    fun observeStateForLogging(
        rankingState: Flowable<RankingState>,
        episodeContext: Maybe<EpisodeContext>,
        loggedRating: FlowableProcessorFacade<LoggableRating>,
        muteStatus: Maybe<MuteStatus>,
    ): Completable {
        // Consecutive equal states are skipped. A state is dropped entirely if episodeContext or
        // loggedRating yields no value.
        return rankingState
            .distinctUntilChanged()
            .flatMapMaybe { state ->
                episodeContext
                    .map { state to it }
            }
            .flatMapMaybe { (state, episodeContext) ->
                loggedRating
                    .asFlowable()
                    .firstElement()
                    .map { userEntry ->
                        Triple(state, episodeContext, userEntry)
                    }
            }
            .flatMapSingle { (state, episodeContext, lastRating) ->
                muteStatus
                    .map {
                        // A missing mute status does not drop the state: defaultIfEmpty below
                        // supplies metadata with a null mute status instead.
                        RankingEventMetadata(state, episodeContext, lastRating, it)
                    }
                    .defaultIfEmpty(
                        RankingEventMetadata(state, episodeContext, lastRating, null)
                    )
            }
            .doOnNext { (state, episodeContext, lastRating, muteStatus) ->
                when {
                    // Example: with NEGATIVE stored, Liked logs rank 1 and stores POSITIVE; a
                    // later Liked, after an Idle in between, sees POSITIVE and logs nothing.
                    state is RankingState.Liked && lastRating != LoggableRating.POSITIVE ->
                        logRanked(LoggableRating.POSITIVE, episodeContext, loggedRating, muteStatus)
                    state is RankingState.Disliked && lastRating != LoggableRating.NEGATIVE ->
                        logRanked(LoggableRating.NEGATIVE, episodeContext, loggedRating, muteStatus)
                    // Reasons are not compared with any stored value, so each DislikedWithReason
                    // that reaches here logs a reason event; Idle logs nothing.
                    state is RankingState.DislikedWithReason -> logSetReason(state.reason, episodeContext, muteStatus)
                }
            }
            .ignoreElements()
    }

    private fun logRanked(
        rating: LoggableRating,
        episodeContext: EpisodeContext,
        ratingState: FlowableProcessorFacade<LoggableRating>,
        muteStatus: MuteStatus?
    ) {
        eventLogger.log(Event.RANK_CONTENT) {
            episodeProperties(episodeContext)
            muteStatus(muteStatus)
            rank(
                when (rating) {
                    LoggableRating.POSITIVE -> 1
                    LoggableRating.NEGATIVE -> -1
                    // Only POSITIVE and NEGATIVE are passed in by the pipeline above, so this
                    // branch is not reached from there.
                    LoggableRating.UNDEFINED -> throw IllegalArgumentException(
                        "Cannot log undefined rating"
                    )
                }
            )
            userProperties {
                incrementNumberOfRanking()
            }
        }
        // Runs after the event is logged, so the stored rating changes only once logging has
        // returned without throwing.
        ratingState.onNext(rating)
    }

    private fun logSetReason(
        reason: String,
        episodeContext: EpisodeContext,
        muteStatus: MuteStatus?
    ) {
        eventLogger.log(Event.SET_RANKING_REASON) {
            episodeProperties(episodeContext)
            muteStatus(muteStatus)
            reason(reason)
        }
    }

    /**
     * Records narration availability only when a mute status is known: any status other than
     * UNAVAILABLE counts as available, and a null status adds nothing.
     */
    private fun EventLoggerDsl.muteStatus(muteStatus: MuteStatus?) {
        (if (muteStatus != null) isNarrationAvailable(muteStatus != MuteStatus.UNAVAILABLE) else null)
    }

    /**
     * Holds everything one log decision needs; as a data class it lets doOnNext destructure it in
     * declaration order.
     */
    private data class RankingEventMetadata(
        val state: RankingState,
        val episodeContext: EpisodeContext,
        val lastRating: LoggableRating,
        val muteStatus: MuteStatus?
    )
}
