/*
 * Pairs the privacy policy link with the vendor list link for ad consent.
 */
package net.solbeno.shortz.ads

data class ConsentData(
    val privacyPolicyUrl: String,
    val vendorsListUrl: String
)
