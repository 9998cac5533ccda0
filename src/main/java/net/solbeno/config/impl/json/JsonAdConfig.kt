/*
 * Ad configuration parsed by Moshi, holding the ad unit list found under adUnitConfigs.
 */
package net.solbeno.config.impl.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.solbeno.config.api.ads.AdConfig

@JsonClass(generateAdapter = true)
class JsonAdConfig(
  @Json(name = "adUnitConfigs")
  override val adUnitConfigs: List<JsonAdUnitConfig>
) : AdConfig
