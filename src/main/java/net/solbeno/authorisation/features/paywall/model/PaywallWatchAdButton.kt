/*
 * PaywallButton that adds no fields of its own, so only its type sets it apart from other buttons.
 */
package net.solbeno.authorisation.features.paywall.model

data class PaywallWatchAdButton(
    override val style: PaywallButtonStyle,
    override val text: String,
    override val textBelow: String?,
    override val showSeparatorBelow: Boolean
) : PaywallButton
