/*
 * Enumerates two display modes, VERTICAL then HORIZONTAL, in ordinal order.
 */
package net.solbeno.models.service

enum class DisplayMode {
    VERTICAL,
    HORIZONTAL
}
