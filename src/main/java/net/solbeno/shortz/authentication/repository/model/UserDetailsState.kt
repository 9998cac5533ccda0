/*
 * Sealed user-details result holding either the account or the Throwable of a failure.
 */
package net.solbeno.shortz.authentication.repository.model

import net.solbeno.shortz.authentication.model.AccountDetails

sealed class UserDetailsState {

    data class Available(val account: AccountDetails) : UserDetailsState()

    data class Failure(val error: Throwable) : UserDetailsState()
}
