/*
 * Holds three landing page ids read from landingPageId, male and female; any key absent from the
 * JSON becomes an empty string.
 */
package net.solbeno.config.impl.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.solbeno.config.api.LandingPageIds

@JsonClass(generateAdapter = true)
class JsonLandingPageIds(
    @Json(name = "landingPageId")override val default: String = "",
    @Json(name = "male")override val male: String = "",
    @Json(name = "female")override val female: String = ""
) : LandingPageIds
