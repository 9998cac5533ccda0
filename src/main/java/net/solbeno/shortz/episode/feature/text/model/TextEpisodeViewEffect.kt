/*
 * Effects a text episode view is asked to perform: resetting or scrolling messages, updating
 * padding, showing an authorisation dialog or an error, and navigating back.
 */
package net.solbeno.shortz.episode.feature.text.model

sealed class TextEpisodeViewEffect {
    object ResetMessages : TextEpisodeViewEffect()
    data class UpdatePadding(val padding: Int) : TextEpisodeViewEffect()
    data class ShowAuthorisationDialog(val episodeId: String) : TextEpisodeViewEffect()
    data class ScrollMessages(val moveCloseToEnd:Boolean): TextEpisodeViewEffect()
    object ShowNarrationError : TextEpisodeViewEffect()
    object ShowGenericError : TextEpisodeViewEffect()
    object NavigateBack : TextEpisodeViewEffect()
}
