/*
 * Describes a paywall screen: title and subtitle, descriptions, its buttons, an optional header
 * button and a close-button flag.
 */
package net.solbeno.config.api.paywall

interface PaywallConfig {
    val title: String
    val subtitle: String?
    val descriptions: List<String>
    val description: String?
    val buttons: List<PaywallButtonConfig>
    val headerButton: PaywallButtonConfig?
    val showDefaultCloseButton: Boolean?
}
