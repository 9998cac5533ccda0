/*
 * A Lazy value with an added reset() hook; what reset clears is left to implementations.
 */
package net.solbeno.core.api

interface ResettableLazy<out T : Any> : Lazy<T> {
    fun reset()
}
