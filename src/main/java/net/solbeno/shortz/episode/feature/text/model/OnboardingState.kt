/*
 * Three onboarding states: two carry a string resource ID for a top label, and Completed carries
 * none.
 */
package net.solbeno.shortz.episode.feature.text.model

import androidx.annotation.StringRes

sealed class OnboardingState {
    data class Initial(
        @StringRes val topLabelRes: Int,
    ) : OnboardingState()

    data class Continue(
        @StringRes val topLabelRes: Int,
    ) : OnboardingState()

    object Completed : OnboardingState()
}
