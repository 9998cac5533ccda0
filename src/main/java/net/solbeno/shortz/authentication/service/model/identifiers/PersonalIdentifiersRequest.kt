/*
 * Carries zid, experiment and a nested set of third-party identifiers, and implements the
 * PersonalIdentifiers interfaces so it can be passed wherever they are expected. Moshi reads and
 * writes both classes as JSON, and every field is a required string.
 */
package net.solbeno.shortz.authentication.service.model.identifiers

import com.squareup.moshi.JsonClass
import net.solbeno.shortz.authentication.model.PersonalIdentifiers

@JsonClass(generateAdapter = true)
data class PersonalIdentifiersRequest(
    override val zid: String,
    override val experiment: String,
    override val thirdPartyIdentifiers: ThirdParties
) : PersonalIdentifiers {

    @JsonClass(generateAdapter = true)
    data class ThirdParties(
        override val fcmToken: String,
        override val appsFlyerId: String,
        override val firebaseId: String,
        override val premiumFirebaseId: String
    ) : PersonalIdentifiers.ThirdParties
}
