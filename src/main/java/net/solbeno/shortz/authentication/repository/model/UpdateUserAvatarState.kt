/*
 * Result of an avatar update: the AccountDetails carried on completion, or the error that caused
 * failure.
 */
package net.solbeno.shortz.authentication.repository.model

import net.solbeno.shortz.authentication.model.AccountDetails

sealed class UpdateUserAvatarState {

    data class Complete(val account: AccountDetails) : UpdateUserAvatarState()

    data class Failure(val error: Throwable) : UpdateUserAvatarState()
}
