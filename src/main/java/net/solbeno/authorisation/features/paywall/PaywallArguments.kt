package net.solbeno.authorisation.features.paywall

import java.io.Serializable
import net.solbeno.authorisation.features.paywall.model.PaywallType

/**
 * Serializable so it can travel in a bundle; each variant fixes its paywall type.
 */
internal sealed class PaywallArguments(val type: PaywallType) : Serializable {
    object Onboarding : PaywallArguments(PaywallType.ONBOARDING)

    data class UnlockEpisode(val id: String) : PaywallArguments(PaywallType.UNLOCK_EPISODE)

    data class UnlockImage(val id: String, val imageUrl: String) :
        PaywallArguments(PaywallType.UNLOCK_IMAGE)
}
