/*
 * Logs a profile-update event with its origin, and adds gender and age range only when each is not
 * UNKNOWN. Each known value goes both on the event itself and into its user properties. Age ranges
 * are logged as readable labels from logName, which throws for UNKNOWN, so every call must be
 * guarded by isKnown.
 */
package net.solbeno.shortz.profile.features.demograph.logging

import javax.inject.Inject
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.models.profile.AgeRange
import net.solbeno.models.profile.Demographics
import net.solbeno.models.profile.Gender
import net.solbeno.zeppa.event.core.EventLogger

class DemographicsLogger @Inject constructor(private val eventLogger: EventLogger) {

    fun logDemographicsUpdate(demographics: Demographics, origin: String) {
        eventLogger.log(Event.UPDATE_PROFILE) {
            origin(origin)

            // Gender is logged as its enum constant name, while age below uses the label from
            // logName.
            applyIf(isKnown(demographics.gender)) {
                gender(demographics.gender.name)
            }

            applyIf(isKnown(demographics.age)) {
                ageRange(demographics.age.logName())
            }

            // The same two guarded fields are repeated here, so any change to the UNKNOWN
            // filtering must be made in both places.
            userProperties {
                applyIf(isKnown(demographics.gender)) {
                    gender(demographics.gender.name)
                }

                applyIf(isKnown(demographics.age)) {
                    ageRange(demographics.age.logName())
                }
            }
        }
    }

    /**
     * Lets an unknown value be left off the event instead of being logged as UNKNOWN.
     */
    internal fun applyIf(predicate: Boolean, function: () -> Unit) {
        if (predicate) {
            function()
        }
    }

    private fun isKnown(gender: Gender): Boolean = gender != Gender.UNKNOWN

    private fun isKnown(range: AgeRange) = range != AgeRange.UNKNOWN

    /**
     * Turns each range into a label, e.g. FROM_25_TO_34 gives "25-34".
     */
    internal fun AgeRange.logName() = when (this) {
        AgeRange.OTHER -> "Other"
        AgeRange.FROM_13_TO_17 -> "13-17"
        AgeRange.FROM_18_TO_24 -> "18-24"
        AgeRange.FROM_25_TO_34 -> "25-34"
        AgeRange.FROM_35_TO_44 -> "35-44"
        AgeRange.FROM_45_TO_54 -> "45-54"
        // error() throws IllegalStateException, so this branch is reached only if a caller skips
        // the isKnown check.
        AgeRange.UNKNOWN -> error("Not supported logging value")
    }
}
