/*
 * Immutable metadata for one campaign message, read and written as JSON by Moshi; every field is
 * required.
 */
package net.solbeno.marketing.inapp

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InAppMessageMetadata(
    val campaignId: String,
    val externalId: String,
    val externalType: String,
    val locale: String,
    val webviewValues: Map<String, String>,
)
