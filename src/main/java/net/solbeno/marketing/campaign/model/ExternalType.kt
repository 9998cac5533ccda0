/*
 * Lists external source kinds; each constant carries a matching string value.
 */
package net.solbeno.marketing.campaign.model

enum class ExternalType(val value: String) {
    PRISMIC("PRISMIC");
}
