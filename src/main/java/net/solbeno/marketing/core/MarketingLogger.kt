/*
 * Declares logging hooks for campaigns: a batch call taking lists of campaign, variant and
 * revision ids, and per-campaign calls for show, open, close and button click.
 */
package net.solbeno.marketing.core

interface MarketingLogger {

    fun logConfigureCampaigns(
        campaignIds: List<String>,
        variantIds: List<String>,
        revisions: List<String>
    )

    fun logShowCampaign(campaignId: String, variantId: String, revision: String)

    fun logOpenCampaign(campaignId: String, variantId: String, revision: String)

    fun logCloseCampaign(campaignId: String, variantId: String, revision: String)

    fun logButtonClick(campaignId: String, variantId: String, revision: String, buttonId: String)

}
