/*
 * Pairs a selectable value with its display text and a flag for whether it is currently selected.
 */
package net.solbeno.shortz.episode.feature.controller.selector

data class SelectorItem<T>(
    val item: T,
    val displayName: String,
    val selected: Boolean = false,
)
