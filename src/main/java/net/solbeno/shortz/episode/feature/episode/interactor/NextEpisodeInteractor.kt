/*
 * Builds navigation arguments for the episode that follows the current one, and logs requests to
 * open it. arguments chains story, episode and consumption mode, computes the next episode id from
 * the episode and its story, and hands all three to the resolver. logNextEpisodeRequest pairs
 * story and episode into a context for the logger. Neither method runs until its result is
 * subscribed.
 */
package net.solbeno.shortz.episode.feature.episode.interactor

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import net.solbeno.core.api.RxSchedulers
import net.solbeno.models.ktx.nextEpisodeUuid
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.models.service.episode.Episode
import net.solbeno.models.service.metadata.EpisodeContext
import net.solbeno.models.service.story.Story
import net.solbeno.nav.api.NavArguments
import net.solbeno.shortz.episode.feature.episode.mapper.NextEpisodeArgumentsResolver
import net.solbeno.shortz.episode.logger.NextEpisodeLogger
import timber.log.Timber

@Reusable
class NextEpisodeInteractor @Inject constructor(
    private val resolver: NextEpisodeArgumentsResolver,
    private val schedulers: RxSchedulers,
    private val logger: NextEpisodeLogger,
) {

    /**
     * If any input is empty, the result is empty; with no story, for instance, no arguments are
     * produced. Errors from the inputs or the resolver are logged and swallowed, so the Maybe just
     * completes. Work is subscribed on the computation scheduler and delivered on the main
     * scheduler.
     */
    fun arguments(
        episode: Maybe<Episode>,
        consumptionMode: Maybe<ConsumptionMode>,
        story: Maybe<Story>,
    ): Maybe<NavArguments> {
        return story
            .flatMap { s ->
                episode.map { s to it.nextEpisodeUuid(s) }
            }
            .flatMap { (s, episodeId) ->
                consumptionMode.map { Triple(s, episodeId, it) }
            }
            .map { (s, episodeId, mode) ->
                resolver.resolve(s, episodeId, mode)
            }
            .doOnError {
                Timber.e(it, "Failed to open next episode")
            }
            .onErrorComplete()
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.main())
    }

    /**
     * If either Maybe is empty, zip completes without logging. Errors reach the subscriber
     * unhandled.
     */
    fun logNextEpisodeRequest(story: Maybe<Story>, episode: Maybe<Episode>): Completable {
        return Maybe.zip(story, episode) { s: Story, e: Episode ->
            EpisodeContext(s, e)
        }
            .doOnSuccess { logger.log(it) }
            .ignoreElement()
    }
}
