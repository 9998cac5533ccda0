/*
 * Maps the checked chip id of the age and gender chip groups to their model enums. Any other id,
 * such as one from a group with nothing checked, falls back to UNKNOWN.
 */
package net.solbeno.shortz.profile.features.demograph.ui

import androidx.annotation.IdRes
import net.solbeno.models.profile.AgeRange
import net.solbeno.models.profile.Gender
import net.solbeno.shortz.profile.R

fun resolveAgeRangeFromId(@IdRes id: Int): AgeRange {
    return when (id) {
        R.id.age_13_17 -> AgeRange.FROM_13_TO_17
        R.id.age_18_24 -> AgeRange.FROM_18_TO_24
        R.id.age_25_34 -> AgeRange.FROM_25_TO_34
        R.id.age_35_44 -> AgeRange.FROM_35_TO_44
        R.id.age_45_54 -> AgeRange.FROM_45_TO_54
        R.id.age_other -> AgeRange.OTHER
        else -> AgeRange.UNKNOWN
    }
}

fun resolveGenderFromId(@IdRes id: Int): Gender {
    return when (id) {
        R.id.genderFemale -> Gender.FEMALE
        R.id.genderMale -> Gender.MALE
        // OTHER is an explicit choice and stays distinct from the UNKNOWN fallback.
        R.id.genderOther -> Gender.OTHER
        else -> Gender.UNKNOWN
    }
}
