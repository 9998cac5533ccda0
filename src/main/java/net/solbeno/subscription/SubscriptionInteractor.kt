package net.solbeno.subscription

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/**
 * Converts epoch milliseconds to whole UTC days, e.g. 86_400_000 becomes 1 and 86_399_999 becomes
 * 0.
 */
fun Long.toEpochDay(): Long =
    Instant
        .ofEpochMilli(this)
        .atZone(ZoneId.of("UTC"))
        .toLocalDate()
        .toEpochDay()
