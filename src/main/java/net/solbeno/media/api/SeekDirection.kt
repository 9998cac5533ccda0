/*
 * Lists the two directions a seek can take: forward or backward.
 */
package net.solbeno.media.api

enum class SeekDirection {
    FORWARD, BACKWARD
}
