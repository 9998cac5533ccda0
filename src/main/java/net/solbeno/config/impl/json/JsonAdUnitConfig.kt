/*
 * One ad unit entry: id, type, provider and an optional trigger, each bound to a JSON name. The
 * trigger is null when absent, while Moshi codegen treats the other three as required.
 */
package net.solbeno.config.impl.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.solbeno.config.api.ads.AdUnitConfig
import net.solbeno.config.api.ads.ConfigAdProvider
import net.solbeno.config.api.ads.ConfigAdTrigger
import net.solbeno.config.api.ads.ConfigAdType

@JsonClass(generateAdapter = true)
class JsonAdUnitConfig(
    @Json(name = "id") override val id: String,
    @Json(name = "type") override val type: ConfigAdType,
    @Json(name = "provider") override val provider: ConfigAdProvider,
    @Json(name = "trigger") override val trigger: ConfigAdTrigger? = null
) : AdUnitConfig
