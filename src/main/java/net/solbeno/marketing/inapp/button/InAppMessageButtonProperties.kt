/*
 * Holds the optional button id and the per-platform deeplink strings taken from an in-app message
 * button's JSON properties.
 */
package net.solbeno.marketing.inapp.button

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InAppMessageButtonProperties(
    val buttonId: String?,
    val deeplink: Deeplink?
) {

    @JsonClass(generateAdapter = true)
    data class Deeplink(
        val android: String?,
        val ios: String?
    )
}
