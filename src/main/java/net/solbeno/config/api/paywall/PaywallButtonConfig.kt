/*
 * Describes one paywall button: action, style, label, plus optional text below, separator and
 * string extras.
 */
package net.solbeno.config.api.paywall

interface PaywallButtonConfig {
    val action: ConfigPaywallButtonAction
    val style: ConfigPaywallButtonStyle
    val text: String
    val textBelow: String?
    val showSeparatorBelow: Boolean?
    val extras: Map<String, String>?
}
