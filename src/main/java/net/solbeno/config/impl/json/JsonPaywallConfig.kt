/*
 * Holds a whole paywall's settings read from JSON and exposes them through PaywallConfig. Title,
 * descriptions and buttons are required; the rest are optional.
 */
package net.solbeno.config.impl.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.solbeno.config.api.paywall.PaywallConfig

/**
 * headerButton and buttons use the concrete JsonPaywallButtonConfig, so each nested button is
 * parsed with that class's own adapter.
 */
@JsonClass(generateAdapter = true)
class JsonPaywallConfig(
    @Json(name = "title") override val title: String,
    @Json(name = "subtitle") override val subtitle: String?,
    @Json(name = "description") override val description: String?,
    @Json(name = "descriptions") override val descriptions: List<String>,
    @Json(name = "headerButton") override val headerButton: JsonPaywallButtonConfig?,
    @Json(name = "buttons") override val buttons: List<JsonPaywallButtonConfig>,
    @Json(name = "showDefaultCloseButton") override val showDefaultCloseButton: Boolean?
) : PaywallConfig
