/*
 * Badge kinds, each paired with a fixed integer value from 0 to 3.
 */
package net.solbeno.models.service

enum class Badge constructor(val value: Int) {
    NONE(value = 0),
    NEW(value = 1),
    COMING_SOON(value = 2),
    AUDIO(value = 3)
}
