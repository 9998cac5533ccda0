/*
 * Seek status is one of two values: playing or paused.
 */
package net.solbeno.types

enum class SeekToStatus {
    PLAYING,
    PAUSED
}
