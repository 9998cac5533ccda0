/*
 * Closed set of unlock outcomes: a cancel carrying an optional origin, three error objects, and
 * successful image or episode unlocks carrying their identifiers.
 */
package net.solbeno.authorisation.features.authorisation.model

import net.solbeno.nav.api.arguments.AuthorisationArguments

sealed class UnlockState {
    data class Cancel(val origin: AuthorisationArguments.Origin?) : UnlockState()
    object Error : UnlockState()
    object AdLoadError : UnlockState()
    object NoAdFillError : UnlockState()
    data class ImageUnlock(
        val messageId: String,
        val imageUrl: String,
    ) : UnlockState()

    data class EpisodeUnlock(
        val adViewId: String,
    ) : UnlockState()
}
