/*
 * Holds one paywall button's settings read from JSON and exposes them through PaywallButtonConfig.
 * Action, style and text are required; the other three may be absent or null.
 */
package net.solbeno.config.impl.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.solbeno.config.api.paywall.ConfigPaywallButtonAction
import net.solbeno.config.api.paywall.ConfigPaywallButtonStyle
import net.solbeno.config.api.paywall.PaywallButtonConfig

/**
 * generateAdapter = true pairs this class with JsonPaywallButtonConfigJsonAdapter, which builds it
 * field by field.
 */
@JsonClass(generateAdapter = true)
class JsonPaywallButtonConfig(
    @Json(name = "action") override val action: ConfigPaywallButtonAction,
    @Json(name = "style") override val style: ConfigPaywallButtonStyle,
    @Json(name = "text") override val text: String,
    @Json(name = "textBelow") override val textBelow: String?,
    @Json(name = "showSeparatorBelow") override val showSeparatorBelow: Boolean?,
    @Json(name = "extras") override val extras: Map<String, String>?
) : PaywallButtonConfig
