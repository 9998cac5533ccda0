package net.solbeno.authorisation.features.paywall

import net.solbeno.shortz.ads.model.AdTrigger

/**
 * Only unlock arguments carry a content id; reading it from Onboarding throws
 * IllegalStateException, so callers must check the type first.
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
 * Onboarding has no ad trigger and throws here, so ad flows must only start from unlock arguments.
 */
val PaywallArguments.adTrigger: AdTrigger
    get() =
        when (this) {
            is PaywallArguments.UnlockImage -> AdTrigger.UNLOCK_IMAGE
            is PaywallArguments.UnlockEpisode -> AdTrigger.UNLOCK_EPISODE
            is PaywallArguments.Onboarding -> error("Onboarding paywall does not support ads")
        }
