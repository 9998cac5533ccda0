/*
 * Holds the finalize-details form: the entered username, password and consents, plus the
 * validation results for each field. A null error field means that field passed. Warnings lists
 * come from the username and password validators but do not count as errors by themselves.
 * hasErrors looks only at the three error fields, so it matters only after
 * FinalizeDetailsUiStateValidator has set them.
 */
package net.solbeno.shortz.authentication.features.details

import net.solbeno.shortz.authentication.components.UiState
import net.solbeno.shortz.authentication.components.UiState.FieldError
import net.solbeno.shortz.authentication.validators.PasswordValidator.PasswordErrorState
import net.solbeno.shortz.authentication.validators.UsernameValidator.UsernameErrorState

data class FinalizeDetailsUiState(
    val username: String,
    val usernameValidationError: FieldError? = null,
    val usernameValidationWarnings: List<UsernameErrorState> = emptyList(),
    val password: String?,
    val passwordRequired: Boolean,
    val passwordValidationError: FieldError? = null,
    val passwordValidationWarnings: List<PasswordErrorState> = emptyList(),
    val tosConsent: Boolean,
    val tosConsentValidationError: FieldError? = null,
    val marketingConsent: Boolean,
) : UiState {

    override fun hasErrors(): Boolean =
        usernameValidationError != null || passwordValidationError != null || tosConsentValidationError != null
}
