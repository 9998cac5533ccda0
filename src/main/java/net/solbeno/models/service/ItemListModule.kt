package net.solbeno.models.service

import com.squareup.moshi.JsonClass

/**
 * A row of stories; no property has a default, so all three are required in JSON.
 */
@JsonClass(generateAdapter = true)
data class ItemListModule(
    override val id: String,
    val title: String,
    val items: List<StoryItem>,
) : Module()
