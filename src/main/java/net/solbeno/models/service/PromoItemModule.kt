package net.solbeno.models.service

import com.squareup.moshi.JsonClass

/**
 * One promoted story; no property has a default, so all four are required in JSON.
 */
@JsonClass(generateAdapter = true)
data class PromoItemModule(
    override val id: String,
    val title: String,
    val displaySize: DisplaySize,
    val item: StoryPromoItem,
) : Module()
