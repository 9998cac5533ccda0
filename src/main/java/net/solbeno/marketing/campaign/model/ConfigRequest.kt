/*
 * Body of the campaign config request: the app id and the user properties, each under the same
 * JSON name.
 */
package net.solbeno.marketing.campaign.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigRequest(
    @Json(name = "appId")
    val appId: String,
    @Json(name = "userProperties")
    val userProperties: Map<String, Any>
)
