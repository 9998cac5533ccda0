/*
 * Names four placements, each carrying an integer value from 0 to 3 in declaration order.
 */
package net.solbeno.models.service

enum class TailPlacement(val value: Int) {
    NONE(0),
    TOP(1),
    CENTER(2),
    BOTTOM(3)
}
