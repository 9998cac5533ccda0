/*
 * Produces an ad view id string on each call to generate.
 */
package net.solbeno.shortz.ads

interface AdViewIdGenerator {
    fun generate(): String
}
