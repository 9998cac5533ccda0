/*
 * Sealed next step for an email: verify it, plain or social, under a flow id, enter or reset a
 * password, or fail with an error.
 */
package net.solbeno.shortz.authentication.repository.model

sealed class EmailUserState {
    data class VerifyEmail(val flowId: String) : EmailUserState()
    data class VerifySocialEmail(val flowId: String) : EmailUserState()
    object EnterPassword : EmailUserState()
    object ResetPassword : EmailUserState()
    data class Failure(
        val error: Throwable,
    ) : EmailUserState()
}
