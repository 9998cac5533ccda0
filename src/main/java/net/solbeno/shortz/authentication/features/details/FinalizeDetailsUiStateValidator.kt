/*
 * Turns a form state into one with all three error fields recomputed from the current values and
 * warnings, replacing any previous errors. For each field, a missing value is reported as MISSING
 * before any warnings are considered. Password errors arise only when passwordRequired is true. A
 * null or empty password then gives MISSING. Any password warning gives INVALID. Terms consent
 * must be true.
 */
package net.solbeno.shortz.authentication.features.details

import net.solbeno.shortz.authentication.components.UiState.FieldError

object FinalizeDetailsUiStateValidator {

    fun validate(state: FinalizeDetailsUiState): FinalizeDetailsUiState {
        return state.copy(
            usernameValidationError = when {
                state.username.isEmpty() -> FieldError.MISSING
                state.usernameValidationWarnings.isNotEmpty() -> FieldError.INVALID
                else -> null
            },
            passwordValidationError = when {
                state.password.isNullOrEmpty() && state.passwordRequired -> FieldError.MISSING
                state.passwordValidationWarnings.isNotEmpty() && state.passwordRequired -> FieldError.INVALID
                else -> null
            },
            tosConsentValidationError = when {
                !state.tosConsent -> FieldError.MISSING
                else -> null
            },
        )
    }
}
