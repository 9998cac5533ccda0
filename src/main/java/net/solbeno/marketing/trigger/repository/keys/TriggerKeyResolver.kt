/*
 * Keys a trigger by hashing the pair of its event and campaign id, so triggers that match on both
 * share a key whatever their other fields hold.
 */
package net.solbeno.marketing.trigger.repository.keys

import net.solbeno.marketing.trigger.Trigger

class TriggerKeyResolver : SettingKeyResolver {
    override fun getKey(trigger: Trigger) = TriggerKey(trigger.event, trigger.campaignId).hashCode().toString()

    private data class TriggerKey(val event: String, val campaignId: String)
}
