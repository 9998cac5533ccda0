/*
 * Turns profile enums and interest lists into user-facing text from Android string resources. Age
 * and gender each pick a resource id in an exhaustive when, and getString returns "" for the id 0
 * used by UNKNOWN without calling Resources. Interests are resolved one by one through their
 * titleRes and joined in the collection's iteration order.
 */
package net.solbeno.shortz.profile.features.user.details

import android.content.res.Resources
import androidx.annotation.StringRes
import dagger.Reusable
import javax.inject.Inject
import net.solbeno.models.profile.AgeRange
import net.solbeno.models.profile.Gender
import net.solbeno.models.service.story.Interest
import net.solbeno.shortz.profile.R

@Reusable
class UserAccountDetailsMapper @Inject constructor(private val resources: Resources) {

    /**
     * Adding an AgeRange constant stops compilation until it is mapped here; OTHER has its own
     * text while UNKNOWN yields an empty string.
     */
    fun ageToString(age: AgeRange): String = getString(
        when (age) {
            AgeRange.FROM_13_TO_17 -> R.string.demographics_age_13_17
            AgeRange.FROM_18_TO_24 -> R.string.demographics_age_18_24
            AgeRange.FROM_25_TO_34 -> R.string.demographics_age_25_34
            AgeRange.FROM_35_TO_44 -> R.string.demographics_age_35_44
            AgeRange.FROM_45_TO_54 -> R.string.demographics_age_45_54
            AgeRange.OTHER -> R.string.demographics_age_other
            AgeRange.UNKNOWN -> 0
        }
    )

    /**
     * Same scheme as ageToString: OTHER has its own text, UNKNOWN gives "".
     */
    fun genderToString(gender: Gender): String = getString(
        when (gender) {
            Gender.MALE -> R.string.demographics_gender_male
            Gender.FEMALE -> R.string.demographics_gender_female
            Gender.OTHER -> R.string.demographics_gender_other
            Gender.UNKNOWN -> 0
        }
    )

    /**
     * Uses joinToString's default ", " separator, so two interests titled A and B give "A, B"; an
     * empty collection gives "".
     */
    fun interestsToString(interests: Collection<Interest>): String =
        interests.joinToString(transform = ::interestToString)

    /**
     * Passes titleRes straight to Resources, without the zero check in getString.
     */
    private fun interestToString(interest: Interest) =
        resources.getString(interest.titleRes)

    // A resource id of 0 stands for an unknown value and maps to an empty string.
    private fun getString(@StringRes stringRes: Int): String {
        return if (stringRes == 0) {
            ""
        } else {
            resources.getString(stringRes)
        }
    }
}
