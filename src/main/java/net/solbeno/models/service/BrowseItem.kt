/*
 * Browse entry mapped from JSON by Moshi; uuid has no default, and every other property falls back
 * to its default.
 */
package net.solbeno.models.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The list property holds nested BrowseItem entries, so items can form a tree.
 */
@JsonClass(generateAdapter = true)
data class BrowseItem(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "title") val title: String = "",
    @Json(name = "imageUrl") val imageUrl: String = "",
    @Json(name = "imageMicrothumb") val imageMicrothumb: String = "",
    @Json(name = "list") val list: List<BrowseItem> = listOf(),
    @Json(name = "badges") val badges: List<Badge> = listOf(),
    val isFeatured: Boolean = false,
)
