/*
 * Builds "step x of y" onboarding labels, with the total fixed at two: demographics is step 1 and
 * the interests picker is step 2.
 */
package net.solbeno.shortz.ui.main

import android.content.res.Resources
import net.solbeno.shortz.R

class OnboardingStepInfoResolver(
    private val resources: Resources,
    private val showInterestsPicker: Boolean,
) {

    fun infoForDemographics(): String {
        // Without the picker, demographics is the only step, so it gets no label.
        return if (showInterestsPicker) {
            infoForStep(1)
        } else {
            ""
        }
    }

    fun infoForInterestsPicker(): String {
        return if (showInterestsPicker) {
            infoForStep(2)
        } else {
            // Throws IllegalStateException, so only call this when the flag is true.
            error("Interests picker is not shown but step info for it is requested")
        }
    }

    private fun infoForStep(step: Int): String {
        return resources.getString(R.string.step_x_of_y, step.toString(), "2")
    }
}
