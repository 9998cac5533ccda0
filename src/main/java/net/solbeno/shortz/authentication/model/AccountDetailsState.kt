/*
 * Models account details as either available, wrapping an AccountDetails, or unavailable.
 */
package net.solbeno.shortz.authentication.model

sealed class AccountDetailsState {
    data class Available(
        val accountDetails: AccountDetails,
    ) : AccountDetailsState()

    object Unavailable : AccountDetailsState()
}
