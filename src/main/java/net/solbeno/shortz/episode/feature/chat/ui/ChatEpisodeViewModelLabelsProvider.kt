/*
 * Supplies the tap-prompt string resources for chat onboarding: one for the first prompt and one
 * for continuing.
 */
package net.solbeno.shortz.episode.feature.chat.ui

import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeViewModelLabelsProvider

internal class ChatEpisodeViewModelLabelsProvider : TextEpisodeViewModelLabelsProvider {
    override val onboardingInitialLabelRes: Int
        get() = R.string.onboarding_tap

    override val onboardingContinueLabelRes: Int
        get() = R.string.onboarding_tap_continue
}
