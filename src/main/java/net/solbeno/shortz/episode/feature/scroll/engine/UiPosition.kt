/*
 * Wraps a UI list index as its own type, with integer offset arithmetic.
 */
package net.solbeno.shortz.episode.feature.scroll.engine

@JvmInline
value class UiPosition(val value: Int) {
    operator fun plus(delta: Int) = UiPosition(value + delta)
    operator fun minus(delta: Int) = UiPosition(value - delta)
}
