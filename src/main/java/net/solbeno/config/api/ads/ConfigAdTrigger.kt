/*
 * Ad triggers; unrecognized strings parse to UNKNOWN, and JSON null stays null.
 */
package net.solbeno.config.api.ads

enum class ConfigAdTrigger {
    UNKNOWN,
    UNLOCK_IMAGE,
    UNLOCK_EPISODE,
}
