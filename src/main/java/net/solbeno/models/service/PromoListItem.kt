/*
 * Holds one promo entry; every field has a default, so all keys are optional.
 */
package net.solbeno.models.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoListItem(
    val title: String = "",
    val subtitle: String? = null,
    val imageUrl: String = "",
    val deeplink: String = "",
)
