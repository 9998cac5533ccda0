/*
 * Wraps one Device, stored in JSON under the key devicePayload rather than device.
 */
package net.solbeno.shortz.push.service.registration.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDeviceRequest(
    @Json(name = "devicePayload")
    val device: Device
)
