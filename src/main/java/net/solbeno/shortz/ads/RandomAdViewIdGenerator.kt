/*
 * Produces a fresh random UUID string as each ad view ID.
 */
package net.solbeno.shortz.ads

import java.util.UUID

import javax.inject.Inject

class RandomAdViewIdGenerator @Inject constructor() : AdViewIdGenerator {
    override fun generate(): String = UUID.randomUUID().toString()
}
