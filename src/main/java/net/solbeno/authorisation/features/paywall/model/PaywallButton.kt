/*
 * Shared shape of every paywall button: style, label, optional caption and separator flag.
 */
package net.solbeno.authorisation.features.paywall.model

interface PaywallButton {
    val style: PaywallButtonStyle
    val text: String
    val textBelow: String?
    val showSeparatorBelow: Boolean
}
