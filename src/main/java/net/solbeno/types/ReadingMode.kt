/*
 * Four reading modes: limited or auto, each with a scroll variant.
 */
package net.solbeno.types

enum class ReadingMode {
    LIMITED,
    AUTO,
    LIMITED_SCROLL,
    AUTO_SCROLL
}
