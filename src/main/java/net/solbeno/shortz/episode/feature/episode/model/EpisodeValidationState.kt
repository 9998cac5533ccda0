/*
 * Outcomes of validating an episode: a validated episode, dismissal, an error, or authorisation
 * required for an episode id.
 */
package net.solbeno.shortz.episode.feature.episode.model

sealed class EpisodeValidationState {
    data class Success(val validatedEpisode: ValidatedEpisode): EpisodeValidationState()

    object Dismiss: EpisodeValidationState()
    object Error: EpisodeValidationState()
    data class RequireAuthorisation(val episodeId: String): EpisodeValidationState()
}
