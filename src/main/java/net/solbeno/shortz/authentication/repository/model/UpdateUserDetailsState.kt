/*
 * Sealed outcomes of a user-details update; an exhaustive when must cover each of the four cases.
 */
package net.solbeno.shortz.authentication.repository.model

import net.solbeno.shortz.authentication.model.AccountDetails

sealed class UpdateUserDetailsState {

    data class Complete(
        val account: AccountDetails
    ) : UpdateUserDetailsState()

    data class Failure(val error: Throwable) : UpdateUserDetailsState()

    /**
     * Failure variants without data are singletons.
     */
    object UsernameTakenFailure : UpdateUserDetailsState()

    object UsernameContainsBlockedWordFailure : UpdateUserDetailsState()
}
