/*
 * Exposes two Int label values for onboarding: initial and continue.
 */
package net.solbeno.shortz.episode.feature.text.ui

interface TextEpisodeViewModelLabelsProvider {
    val onboardingInitialLabelRes: Int
    val onboardingContinueLabelRes: Int
}
