/*
 * Holds one filter's action string and list of names, read from the JSON keys action and names.
 */
package net.solbeno.config.impl.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.solbeno.config.api.EventLoggerConfig

@JsonClass(generateAdapter = true)
class JsonFilterConfig(
    @Json(name = "action")override val action: String,
    @Json(name = "names")override val names: List<String>
) : EventLoggerConfig.FilterConfig
