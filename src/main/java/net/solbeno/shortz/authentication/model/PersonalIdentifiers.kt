/*
 * Declares the identifiers exposed for a user, with third-party IDs grouped in a nested interface.
 */
package net.solbeno.shortz.authentication.model

interface PersonalIdentifiers {
    val zid: String
    val experiment: String
    val thirdPartyIdentifiers: ThirdParties

    interface ThirdParties {
        val firebaseId: String
        val appsFlyerId: String
        val premiumFirebaseId: String
        val fcmToken: String
    }
}
