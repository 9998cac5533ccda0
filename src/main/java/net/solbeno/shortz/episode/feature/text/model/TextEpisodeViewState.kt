/*
 * Holds the text episode screen's state in three immutable parts: toolbar titles and background
 * images, the onboarding state, and the list of message items.
 */
package net.solbeno.shortz.episode.feature.text.model

import net.solbeno.types.Url

data class TextEpisodeViewState(
    val appearance: Appearance,
    val onboarding: Onboarding,
    val data: Data
) {

    data class Appearance(
        val toolbarTitle: String,
        val toolbarSubtitle: String,
        val background: Url,
        val backgroundTinyThumb: Url,
    )

    data class Onboarding(
        val state: OnboardingState
    )

    data class Data(
        val messages: List<MessageViewItem>
    )
}
