/*
 * Turns navigation arguments, the authorisation state and a stream of ad view ids into a cached
 * stream of episode validation states. The other methods derive the successful episode, the first
 * such episode and its story from that stream. Each new argument restarts the authorisation
 * subscription, and each authorisation change restarts the ad id subscription, so only the latest
 * combination drives repository lookups. Callers should create the cached stream once and pass it
 * to the other methods.
 */
package net.solbeno.shortz.episode.feature.episode.interactor

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.authorisation.interactor.AuthorisationInteractor
import net.solbeno.core.api.RxSchedulers
import net.solbeno.models.service.episode.Episode
import net.solbeno.models.service.story.Story
import net.solbeno.nav.api.arguments.EpisodeArguments
import net.solbeno.shortz.core.data.repository.CoreDataRepository
import net.solbeno.shortz.core.data.repository.EpisodeRepository
import net.solbeno.shortz.episode.feature.episode.model.EpisodeValidationState
import net.solbeno.shortz.episode.feature.episode.model.ValidatedEpisode
import timber.log.Timber

class EpisodeStateInteractor @Inject constructor(
    private val authorisationInteractor: AuthorisationInteractor,
    private val episodeRepository: EpisodeRepository,
    private val coreDataRepository: CoreDataRepository,
    private val schedulers: RxSchedulers,
) {

    /**
     * The first subscriber starts the shared upstream, and its subscription is added to the
     * caller's CompositeDisposable. Later subscribers get the last state replayed. Any upstream
     * error is logged and becomes a single Error state, after which the stream completes.
     */
    fun episodeValidationStateCache(
        adViewId: Flowable<String>,
        arguments: Flowable<EpisodeArguments>,
        disposable: CompositeDisposable,
    ): Flowable<EpisodeValidationState> {
        // flatMapSingle lets lookups for several ad ids run at once, so results arrive in
        // completion order, not id order.
        return arguments
            .switchMap { args ->
                authorisationInteractor
                    .authorisationState()
                    .map { args to it }
            }
            .switchMap { (args, state) ->
                adViewId
                    .flatMapSingle { adUuid ->
                        episodeRepository.episode(args.itemId, adUuid)
                    }
                    .map { it to (state is AuthorisationInteractor.State.Authorised) }
                    .map { (episode, isAuthorised) ->
                        // Combine the episode lock with the authorisation state to decide what to show
                        when {
                            // A locked episode for an authorised user gives Dismiss rather than
                            // content.
                            episode.locked && isAuthorised ->
                                EpisodeValidationState.Dismiss
                            // A locked episode for a guest asks for authorisation and carries the
                            // episode uuid.
                            episode.locked && !isAuthorised ->
                                EpisodeValidationState.RequireAuthorisation(episode.uuid)
                            !episode.locked && isAuthorised ->
                                EpisodeValidationState.Success(ValidatedEpisode(episode, false))
                            // The flag passed to ValidatedEpisode is simply the negation of
                            // isAuthorised. For example, an unlocked episode viewed by a guest
                            // gives ValidatedEpisode(episode, true).
                            !episode.locked && !isAuthorised ->
                                EpisodeValidationState.Success(ValidatedEpisode(episode, true))
                            else -> EpisodeValidationState.Error
                        }
                    }
            }
            .doOnError { Timber.d("Failed to load episode $it") }
            .onErrorResumeNext { Flowable.just(EpisodeValidationState.Error) }
            .subscribeOn(schedulers.io())
            .replay(1)
            .autoConnect(1, disposable::add)
    }

    /**
     * Dismiss, RequireAuthorisation and Error states are dropped, so the result may never emit.
     */
    fun validatedEpisode(
        episodeValidationState: Flowable<EpisodeValidationState>
    ): Flowable<ValidatedEpisode> {
        return episodeValidationState
            .filter { it is EpisodeValidationState.Success }
            .cast(EpisodeValidationState.Success::class.java)
            .map { it.validatedEpisode }
    }

    /**
     * Completes empty if the source completes without any Success, for example after an error has
     * collapsed into Error.
     */
    fun episode(episodeValidationState: Flowable<EpisodeValidationState>): Maybe<Episode> {
        return validatedEpisode(episodeValidationState)
            .map { it.episode }
            .firstElement()
    }

    /**
     * Fetches the story for every successful episode. replay(1).refCount() shares one upstream
     * among concurrent subscribers and disconnects it when the last one leaves.
     */
    fun storyCache(episodeValidationState: Flowable<EpisodeValidationState>): Flowable<Story> {
        return validatedEpisode(episodeValidationState)
            .map { it.episode.storyUuid }
            .flatMapSingle(coreDataRepository::story)
            .subscribeOn(schedulers.io())
            .replay(1)
            .refCount()
    }
}
