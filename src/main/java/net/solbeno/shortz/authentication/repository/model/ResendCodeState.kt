/*
 * Outcome of resending a code: the single Complete object, or an error.
 */
package net.solbeno.shortz.authentication.repository.model

sealed class ResendCodeState {
    object Complete : ResendCodeState()

    data class Failure(
        val error: Throwable,
    ) : ResendCodeState()
}
