/*
 * Contract for screen states that report field errors, with the two error kinds.
 */
package net.solbeno.shortz.authentication.components

interface UiState {

    fun hasErrors(): Boolean

    enum class FieldError {
        MISSING,
        INVALID
    }

}
