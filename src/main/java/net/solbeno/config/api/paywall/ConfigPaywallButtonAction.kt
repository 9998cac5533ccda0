/*
 * Paywall button actions; unrecognized action strings in config JSON parse to UNKNOWN.
 */
package net.solbeno.config.api.paywall

enum class ConfigPaywallButtonAction {
    UNKNOWN,
    SUBSCRIPTION,
    WATCH_AD,
    CLOSE,
}
