/*
 * Sealed result of starting account recovery: a restore id for email verification, or an error.
 */
package net.solbeno.shortz.authentication.repository.model

sealed class RecoverAccountState {
    data class VerifyEmail(
        val restoreId: String,
    ) : RecoverAccountState()

    data class Failure(
        val error: Throwable,
    ) : RecoverAccountState()
}
