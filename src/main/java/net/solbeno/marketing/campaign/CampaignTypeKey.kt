/*
 * Dagger map key that keys map bindings by CampaignType.
 */
package net.solbeno.marketing.campaign

import dagger.MapKey
import net.solbeno.marketing.campaign.model.CampaignType

@MapKey
annotation class CampaignTypeKey(val value: CampaignType)
