/*
 * Builds the controller's initial idle state once an episode validates successfully. It combines
 * the first story, the validated episode, the starting consumption mode and the initial mute
 * status through the idle-state resolver, and any error falls back to the resolver's error state.
 */
package net.solbeno.shortz.episode.feature.episode.interactor

import dagger.Reusable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import net.solbeno.core.api.RxSchedulers
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.models.service.episode.MuteStatus
import net.solbeno.models.service.story.Story
import net.solbeno.shortz.episode.feature.controller.model.ConsumptionControllerState
import net.solbeno.shortz.episode.feature.episode.mapper.EpisodeControllerIdleStateResolver
import net.solbeno.shortz.episode.feature.episode.model.EpisodeValidationState
import javax.inject.Inject

@Reusable
class EpisodeControllerStateInteractor @Inject constructor(
    private val idleStateResolver: EpisodeControllerIdleStateResolver,
    private val schedulers: RxSchedulers
) {

    fun idleState(
        story: Flowable<Story>,
        episodeValidationState: Flowable<EpisodeValidationState>,
        initialConsumptionMode: ConsumptionMode,
        initialMuteStatus: Maybe<MuteStatus>
    ): Maybe<ConsumptionControllerState> {
        // Only the first Success counts. If validation, the story or initialMuteStatus completes
        // without a value, the result completes empty. An error anywhere yields errorState(),
        // which is computed when the chain is built rather than on failure, and subscription
        // happens on the computation scheduler.
        return episodeValidationState
            .filter { it is EpisodeValidationState.Success }
            .cast(EpisodeValidationState.Success::class.java)
            .firstElement()
            .flatMap { state -> story.firstElement().map { it to state.validatedEpisode } }
            .flatMap { (storyEntity, episode) ->
                initialMuteStatus
                    .map { muteStatus ->
                        idleStateResolver.resolveIdleState(
                            storyEntity,
                            episode,
                            initialConsumptionMode,
                            muteStatus
                        )
                    }
            }
            .onErrorReturnItem(idleStateResolver.errorState())
            .subscribeOn(schedulers.computation())
    }
}
