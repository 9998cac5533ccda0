package net.solbeno.types

import kotlin.math.roundToLong

/**
 * Rounds this value to the nearest integer and returns the result as a [Long].
 */
inline fun Float.roundToMilliseconds(): Milliseconds = roundToLong()

/**
 * Time value in milliseconds.
 */
typealias Milliseconds = Long
