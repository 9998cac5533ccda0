/*
 * Gives the scroll screen its initial onboarding label from R.string.onboarding_scroll and sets
 * the continue label resource to 0.
 */
package net.solbeno.shortz.episode.feature.scroll.ui

import net.solbeno.shortz.episode.R
import net.solbeno.shortz.episode.feature.text.ui.TextEpisodeViewModelLabelsProvider

internal class ScrollEpisodeViewModelLabelsProvider : TextEpisodeViewModelLabelsProvider {
    override val onboardingInitialLabelRes = R.string.onboarding_scroll
    override val onboardingContinueLabelRes = 0
}
