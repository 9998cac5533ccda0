/*
 * Holds what one continue button shows, its icon and label resources, and the navigation arguments
 * a click uses.
 */
package net.solbeno.story.button

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.solbeno.nav.api.NavArguments

class StoryContinueButtonModel(
    @DrawableRes val imageResource: Int,
    @StringRes val textResource: Int,
    val navArguments: NavArguments,
)
