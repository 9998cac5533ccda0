package net.solbeno.core.ktx

import org.json.JSONArray

/**
 * Returns a sequence of all elements in this JSONArray
 */
inline fun <reified T> JSONArray.toSequence(): Sequence<T> =
    (0 until this.length()).asSequence().map { this[it] as T }
