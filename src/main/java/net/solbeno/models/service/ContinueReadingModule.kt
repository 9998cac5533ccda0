/*
 * Module subtype holding a required id and title, serialized as JSON.
 */
package net.solbeno.models.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContinueReadingModule(
    override val id: String,
    val title: String,
) : Module()
