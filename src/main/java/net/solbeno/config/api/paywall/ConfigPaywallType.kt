/*
 * Paywall kinds; ConfigModule's Moshi turns unrecognized type strings into UNKNOWN.
 */
package net.solbeno.config.api.paywall

enum class ConfigPaywallType {
    UNKNOWN,
    ONBOARDING,
    UNLOCK_CHAPTER,
    VIEW_IMAGE,
}
