package net.solbeno.core.ktx

import kotlin.math.roundToInt

/**
 * Returns the one-based position for this zero-based position, or null if this is null.
 */
fun Int?.adjustZeroBasedPosition(): Int? = this?.plus(1)

/**
 * Returns null instead of dividing by zero.
 */
fun Number.correctDivOrNull(divisor: Number): Float? =
    if (divisor.toFloat() == 0f) {
        // A divisor of 0 or -0 gives null, but NaN and infinity still go through.
        null
    } else {
        this.toFloat() / divisor.toFloat()
    }

/**
 * For example 0.256f gives 26, because the value is rounded rather than truncated.
 */
fun Float.toPercentage(): Int = (this * 100).roundToInt()

/**
 * The multiplication is done in Long, so for example 5L gives 5242880.
 */
fun Long.MB(): Long {
    return 1024 * 1024 * this
}
