/*
 * Holds the fields of a configuration request body for Moshi; each property maps to a JSON key of
 * its own name, except overrideExperiment, which maps to override_experiment, and every property
 * has a default so it may be left out.
 */
package net.solbeno.config.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ConfigRequest(

    @Json(name = "zid")
    val zid: String? = null,

    @Json(name = "osApiVersion")
    val osApiVersion: String = "",

    @Json(name = "appVersion")
    val appVersion: String? = null,

    @Json(name = "locale")
    val locale: String? = null,

    @Json(name = "beta")
    val beta: Boolean = false,

    @Json(name = "dogfood")
    val dogfood: Boolean = false,

    @Json(name = "loggedIn")
    val loggedIn: Boolean = false,

    @Json(name = "tosAccepted")
    val tosAccepted: String? = null,

    @Json(name = "override_experiment")
    val overrideExperiment: String? = null
)
