/*
 * Sealed result of finishing sign-up details: a token pair with the marketing-consent choice, one
 * of two data-free username rejections, or a general error.
 */
package net.solbeno.shortz.authentication.repository.model

sealed class FinalizeUserDetailsState {
    data class CompleteSignUp(
        val accessToken: String,
        val refreshToken: String,
        val marketingConsent: Boolean,
    ) : FinalizeUserDetailsState()

    object UsernameContainsBlockedWordFailure : FinalizeUserDetailsState()

    object UsernameTakenFailure : FinalizeUserDetailsState()

    data class Failure(
        val error: Throwable,
    ) : FinalizeUserDetailsState()
}
