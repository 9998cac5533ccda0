/*
 * Persistent app flags, timestamps and counters. Most fields are read-write, but sessionCount can
 * only be read here and is changed only through increaseSessionCount.
 */
package net.solbeno.core.api

interface AppPreferences {
    var attemptedToRateApp: Boolean
    var currentDateUtc: Long
    var firstSearched: Long
    var installReferrerSuccess: Long
    var lastExperimentId: String
    val sessionCount: Long
    var showAppOnboarding: Boolean
    var showEpisodeOnboarding: Boolean
    var tosAcceptedHash: String

    fun increaseSessionCount()
}
