package net.solbeno.zeppa.event.taxonomy

/**
 * Numeric values for enum constants; each value should be handed out at most once, so callers add
 * whatever they take.
 */
interface EnumValuePool {

    /** Adds the [value] to the pool.
     * Returns true if the value was not already present, false otherwise. */
    fun add(value: Int): Boolean

    /** Returns the next available numeric value to use for the given [constant].
     * The [enum] class is provided for the convenience of implementations. */
    fun getNextValue(constant: Any?, enum: Class<*>): Int
}
