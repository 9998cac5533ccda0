package net.solbeno.shortz.episode.feature.text.model

import net.solbeno.types.Url

/**
 * Screen state split into appearance, onboarding progress and the message list.
 */
data class TextEpisodeViewState(
    val appearance: Appearance,
    val onboarding: Onboarding,
    val data: Data
) {

    /**
     * The constructor is private, so code outside this class can't build an Appearance directly.
     */
    data class Appearance private constructor(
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
