/*
 * Chooses the default mute status from the consumption mode and the validated episode, and reports
 * the chosen value through the given callback.
 */
package net.solbeno.shortz.episode.feature.episode.interactor

import dagger.Reusable
import io.reactivex.rxjava3.core.Maybe
import net.solbeno.models.service.episode.ConsumptionMode
import net.solbeno.models.service.episode.MuteStatus
import net.solbeno.shortz.episode.feature.episode.model.EpisodeValidationState
import javax.inject.Inject

@Reusable
class EpisodeMuteStatusInteractor @Inject constructor() {

    fun defaultStatus(
        episodeValidationState: Maybe<EpisodeValidationState>,
        consumptionMode: ConsumptionMode,
        submitMuteStatus: (MuteStatus) -> Unit
    ): Maybe<MuteStatus> {
        // The callback runs for whichever branch emits, before downstream receives the value.
        return when (consumptionMode) {
            // Only SCROLL and CHAT inspect the episode; every other mode is UNAVAILABLE right
            // away.
            ConsumptionMode.SCROLL,
            ConsumptionMode.CHAT -> {
                // A validation that never succeeds leaves the Maybe empty, so no status is
                // submitted.
                episodeValidationState
                    .filter { it is EpisodeValidationState.Success }
                    .map { (it as EpisodeValidationState.Success).validatedEpisode.episode }
                    .map { episode ->
                        if (episode.narrationUrl.isEmpty()) {
                            // An empty narration URL leaves nothing to play.
                            MuteStatus.UNAVAILABLE
                        } else {
                            MuteStatus.PLAYING
                        }
                    }
            }
            else -> Maybe.just(MuteStatus.UNAVAILABLE)
        }.doOnSuccess { submitMuteStatus(it) }
    }
}
