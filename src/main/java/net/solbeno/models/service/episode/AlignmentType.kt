/*
 * Alignment options, each carrying a fixed integer code in value.
 */
package net.solbeno.models.service.episode

enum class AlignmentType(val value: Int) {
    RIGHT(1), CENTER(2), LEFT(3)
}
