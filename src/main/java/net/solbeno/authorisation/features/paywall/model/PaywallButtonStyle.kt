/*
 * The two visual styles a paywall button can use: filled or outlined.
 */
package net.solbeno.authorisation.features.paywall.model

enum class PaywallButtonStyle {
    FILLED,
    OUTLINED
}
