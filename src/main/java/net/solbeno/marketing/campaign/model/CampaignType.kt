/*
 * One campaign kind exists: in-app messages.
 */
package net.solbeno.marketing.campaign.model

/**
 * Each constant carries its wire string (VariantForUser.campaignType) in value.
 */
enum class CampaignType(val value: String) {
    IN_APP_MESSAGE("IN_APP_MESSAGE");
}
