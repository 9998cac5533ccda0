/*
 * Paywall button styles; unrecognized style strings in config JSON parse to UNKNOWN.
 */
package net.solbeno.config.api.paywall

enum class ConfigPaywallButtonStyle {
    UNKNOWN,
    FILLED,
    OUTLINED,
}
