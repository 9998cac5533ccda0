/*
 * Pairs an interest's string id with Android resource ids for its title and images.
 */
package net.solbeno.models.service.story

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Interest(
    @StringRes val titleRes: Int,
    @DrawableRes val imageRes: Int,
    @DrawableRes val barImageRes: Int,
    val id: String
)
