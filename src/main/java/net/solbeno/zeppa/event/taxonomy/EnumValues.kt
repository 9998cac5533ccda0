package net.solbeno.zeppa.event.taxonomy

/** A base implementation of an enum value pool, which simply keeps the lowest possible int value
 * not already in use. Ignores the given constant, but passes it to subclasses in case they want
 * to handle different cases. */
open class EnumValues : EnumValuePool {

    /**
     * Holds every value already used; getNextValue only reads it, so callers must add the value
     * they take.
     */
    val values: MutableSet<Int> = mutableSetOf()

    override fun add(value: Int): Boolean {
        return values.add(value)
    }

    override fun getNextValue(constant: Any?, enum: Class<*>): Int {
        // Default implementation to find the lowest available value (higher or equal to 1)
        return getLowestAvailableValue()
    }

    /**
     * Scans upward from the start; with {1, 2, 4} used and a start of 1, this returns 3.
     */
    protected fun getLowestAvailableValue(higherOrEqualTo: Int = 1): Int {
        var value = higherOrEqualTo
        while (values.contains(value)) {
            value++
        }
        return value
    }
}
