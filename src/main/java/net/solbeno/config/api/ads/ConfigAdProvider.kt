/*
 * Ad providers; ConfigModule's Moshi turns unrecognized provider strings into UNKNOWN.
 */
package net.solbeno.config.api.ads

enum class ConfigAdProvider {
    UNKNOWN,
    MOPUB,
}
