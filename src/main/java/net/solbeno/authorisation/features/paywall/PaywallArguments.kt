/*
 * Serializable paywall arguments in which each variant fixes its PaywallType, plus extensions that
 * map a variant to its content id or ad trigger. Onboarding has neither, so both extensions throw
 * IllegalStateException for it, and callers must rule that variant out first.
 */
package net.solbeno.authorisation.features.paywall

import java.io.Serializable
import net.solbeno.authorisation.features.paywall.model.PaywallType
import net.solbeno.shortz.ads.model.AdTrigger

sealed class PaywallArguments(val type: PaywallType) : Serializable {
    object Onboarding : PaywallArguments(PaywallType.ONBOARDING)

    data class UnlockEpisode(val id: String) : PaywallArguments(PaywallType.UNLOCK_EPISODE)

    data class UnlockImage(val id: String, val imageUrl: String) :
        PaywallArguments(PaywallType.UNLOCK_IMAGE)
}

/**
 * Image and episode variants both return their own id.
 */
val PaywallArguments.contentId: String
    get() =
        when (this) {
            is PaywallArguments.UnlockImage -> id
            is PaywallArguments.UnlockEpisode -> id
            is PaywallArguments.Onboarding ->
                error("Onboarding paywall does not support content id")
        }

/**
 * Image and episode variants map to the AdTrigger of the same name.
 */
val PaywallArguments.adTrigger: AdTrigger
    get() =
        when (this) {
            is PaywallArguments.UnlockImage -> AdTrigger.UNLOCK_IMAGE
            is PaywallArguments.UnlockEpisode -> AdTrigger.UNLOCK_EPISODE
            is PaywallArguments.Onboarding -> error("Onboarding paywall does not support ads")
        }
