package net.solbeno.authorisation.features.paywall.model

/**
 * Model representation of a paywall
 */
data class Paywall(
    val title: String,
    val subtitle: String?,
    val description: String?,
    val descriptions: List<String>,
    val headerButton: PaywallButton?,
    val buttons: List<PaywallButton>,
    val showDefaultCloseButton: Boolean
)
