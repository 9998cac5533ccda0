/*
 * Ad formats; any unrecognized type string in config JSON parses to UNKNOWN.
 */
package net.solbeno.config.api.ads

enum class ConfigAdType {
    UNKNOWN,
    BANNER,
    INTERSTITIAL,
    REWARDED_VIDEO,
}
