/*
 * Lists three paywall kinds: onboarding, episode unlock and image unlock.
 */
package net.solbeno.authorisation.features.paywall.model

enum class PaywallType {
    ONBOARDING,
    UNLOCK_EPISODE,
    UNLOCK_IMAGE
}
