/*
 * Supplies elapsed milliseconds from a reference point and fallback epoch milliseconds.
 */
package net.solbeno.zeppa.event.core

interface Timer {
    fun elapsedMillisecondsFromReferencePoint(): Long
    fun fallbackEpochMillisecondsNow(): Long
}
