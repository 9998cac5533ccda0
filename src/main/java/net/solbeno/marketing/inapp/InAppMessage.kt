/*
 * Immutable value holding one in-app message's identifiers, web view URL, tags, blocking flag and
 * optional fallback URI.
 */
package net.solbeno.marketing.inapp

data class InAppMessage(
    val event: String,
    val campaignId: String,
    val variantId: String,
    val revision: String,
    val webViewUrl: String,
    val tags: Set<String>,
    val blocking: Boolean,
    val fallbackUri: String?
)
