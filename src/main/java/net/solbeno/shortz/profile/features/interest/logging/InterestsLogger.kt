/*
 * Sends one SET_INTERESTS event for the picked interests, recording their ids both as the
 * selection and as a user property.
 */
package net.solbeno.shortz.profile.features.interest.logging

import dagger.Reusable
import javax.inject.Inject
import net.solbeno.event.schema.Event
import net.solbeno.event.schema.log
import net.solbeno.models.service.story.Interest
import net.solbeno.zeppa.event.core.EventLogger

@Reusable
class InterestsLogger @Inject constructor(private val logger: EventLogger) {

    fun logPickInterests(pickedInterests: Collection<Interest>) {
        // The ids are collected once, in the input's iteration order, so both fields get the same
        // array.
        val ids = pickedInterests.map { it.id }.toTypedArray()
        logger.log(Event.SET_INTERESTS) {
            interestSelected(ids)
            userProperties {
                interests(ids)
            }
        }
    }
}
