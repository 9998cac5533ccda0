/*
 * Holds a titled list of promo items as a Module with an id.
 */
package net.solbeno.models.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoListModule(
    override val id: String,
    val title: String,
    val items: List<PromoListItem>,
) : Module()
