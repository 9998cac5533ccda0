/*
 * Form state contract: hasErrors plus a MISSING/INVALID field error kind.
 */
package net.solbeno.shortz.authentication.validators

interface UiState {
    enum class FieldError { MISSING, INVALID }
    fun hasErrors(): Boolean
}
