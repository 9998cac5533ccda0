/*
 * Builds the three value-proposition slides, pairing each numbered drawable with its title and
 * description strings read from the given Resources.
 */
package net.solbeno.onboarding.dialog.ordinary

import android.content.res.Resources
import net.solbeno.onboarding.R
import net.solbeno.onboarding.model.ValueProposition

/**
 * Strings are read once per call, so the list keeps the locale of the Resources passed in and does
 * not follow a later locale change.
 */
fun onboardingTosSlides(resources: Resources) = listOf(
    ValueProposition(
        imageRes = R.drawable.img_pvp_1,
        title = resources.getString(R.string.value_prop_1_title),
        description = resources.getString(R.string.value_prop_1_description)
    ),
    ValueProposition(
        imageRes = R.drawable.img_pvp_2,
        title = resources.getString(R.string.value_prop_2_title),
        description = resources.getString(R.string.value_prop_2_description)
    ),
    ValueProposition(
        imageRes = R.drawable.img_pvp_3,
        title = resources.getString(R.string.value_prop_3_title),
        description = resources.getString(R.string.value_prop_3_description)
    )
)
