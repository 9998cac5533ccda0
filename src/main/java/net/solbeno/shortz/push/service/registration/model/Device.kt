/*
 * Holds the four string fields of one device, read and written as JSON by DeviceJsonAdapter.
 */
package net.solbeno.shortz.push.service.registration.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Device(
    val zid: String,
    val appId: String,
    val firebaseToken: String,
    val senderId: String
)
