/*
 * PaywallButton that also holds Play Billing SkuDetails, so the button on screen is tied to a
 * purchasable product alongside the shared display fields.
 */
package net.solbeno.authorisation.features.paywall.model

import com.android.billingclient.api.SkuDetails

data class PaywallSubscriptionButton(
    val skuDetails: SkuDetails,
    override val style: PaywallButtonStyle,
    override val text: String,
    override val textBelow: String?,
    override val showSeparatorBelow: Boolean
) : PaywallButton
