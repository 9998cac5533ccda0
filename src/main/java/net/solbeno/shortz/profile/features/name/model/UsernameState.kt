/*
 * Screen state for username editing: loading, or the visible form with its text, enable flags,
 * errors, spinner, length limit and consent.
 */
package net.solbeno.shortz.profile.features.name.model

sealed class UsernameState {

    object UiLoading : UsernameState()

    data class UiVisible(
        val username: String,
        val isSubmitEnabled: Boolean,
        val isInputEnabled: Boolean,
        val errors: List<String>,
        val showLoading: Boolean,
        val maxUsernameLength: Int,
        val marketingConsent: Boolean,
    ) : UsernameState()
}
