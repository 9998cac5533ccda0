/*
 * Immutable value holder implementing PersonalIdentifiers, grouping a zid, an experiment string
 * and a nested set of third-party identifiers.
 */
package net.solbeno.shortz.authentication.model

data class PersonalIdentifiersData(
    override val zid: String,
    override val experiment: String,
    override val thirdPartyIdentifiers: ThirdParties,
) : PersonalIdentifiers {
    data class ThirdParties(
        override val fcmToken: String,
        override val appsFlyerId: String,
        override val firebaseId: String,
        override val premiumFirebaseId: String,
    ) : PersonalIdentifiers.ThirdParties
}
