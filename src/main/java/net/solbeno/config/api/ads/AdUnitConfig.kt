/*
 * Describes one ad unit: id, provider, ad type and optional trigger.
 */
package net.solbeno.config.api.ads

interface AdUnitConfig {
    val id: String
    val provider: ConfigAdProvider
    val type: ConfigAdType
    val trigger: ConfigAdTrigger?
}
