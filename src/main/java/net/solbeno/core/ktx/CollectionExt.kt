/*
 * Collection helpers: hasSameContentAs compares two collections with a custom equality, either
 * pairwise in order or by matching each item to a not-yet-used item of the other; replace maps
 * only the picked items.
 */
package net.solbeno.core.ktx

/**
 * Whether both collections hold the same items by [areEqual]: in the same order, or in any order
 * when [ignoreOrder] is set.
 */
fun <T> Collection<T>.hasSameContentAs(
    other: Collection<T>,
    ignoreOrder: Boolean = false,
    areEqual: (T, T) -> Boolean = { item1, item2 -> item1 == item2 }
): Boolean {
    if (size != other.size) return false
    if (!ignoreOrder) return zip(other).all { (item1, item2) -> areEqual(item1, item2) }
    // Each match removes the found item, so duplicates count: [a, a] and [a, b] differ.
    val unmatched = other.toMutableList()
    return all { item ->
        val index = unmatched.indexOfFirst { areEqual(item, it) }
        if (index >= 0) unmatched.removeAt(index)
        index >= 0
    }
}

/** The items, with those that [targetIf] picks passed through [update]. */
fun <T> Iterable<T>.replace(update: (T) -> T, targetIf: (T) -> Boolean): List<T> =
    map { if (targetIf(it)) update(it) else it }
