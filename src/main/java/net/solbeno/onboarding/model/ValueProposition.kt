/*
 * Holds the image resource, title and description shown on one onboarding page.
 */
package net.solbeno.onboarding.model

import androidx.annotation.DrawableRes

data class ValueProposition(
        @DrawableRes val imageRes: Int,
        val title: String,
        val description: String
)
