/*
 * Keys settings by campaign id, so triggers that share a campaign share one key.
 */
package net.solbeno.marketing.trigger.repository.keys

import net.solbeno.marketing.trigger.Trigger

class CampaignKeyResolver : SettingKeyResolver {

    override fun getKey(trigger: Trigger): String = trigger.campaignId
}
