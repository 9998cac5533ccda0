/*
 * Exposes the list of ad unit configurations read from app config.
 */
package net.solbeno.config.api.ads

interface AdConfig {
    val adUnitConfigs: List<AdUnitConfig>
}
