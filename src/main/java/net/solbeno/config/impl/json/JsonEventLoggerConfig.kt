/*
 * Moshi-mapped settings for one event logger backend, with separate filters for events and
 * properties; disabled falls back to false when absent.
 */
package net.solbeno.config.impl.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.solbeno.config.api.EventLoggerConfig

@JsonClass(generateAdapter = true)
class JsonEventLoggerConfig(
    @Json(name = "backend")
    override val backend: String,
    @Json(name = "disabled")
    override val disabled: Boolean = false,
    @Json(name = "eventFilter")
    override val eventFilter: JsonFilterConfig,
    @Json(name = "propertyFilter")
    override val propertyFilter: JsonFilterConfig
) : EventLoggerConfig
