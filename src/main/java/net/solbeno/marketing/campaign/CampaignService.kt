/*
 * Retrofit API for campaign config: one POST whose full address is passed per call, with the
 * ConfigRequest as body and the ConfigResponse as a Single.
 */
package net.solbeno.marketing.campaign

import io.reactivex.rxjava3.core.Single
import net.solbeno.marketing.campaign.model.ConfigRequest
import net.solbeno.marketing.campaign.model.ConfigResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface CampaignService {

    /**
     * The campaign variants assigned to the user; [url] is the full config URL.
     */
    @POST
    fun userCampaigns(@Url url: String, @Body request: ConfigRequest): Single<ConfigResponse>
}
