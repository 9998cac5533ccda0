package net.solbeno.zeppa.event.taxonomy

import org.apache.thrift.TEnum

/**
 * Used to facilitate compatibility with thrift-generated enums.
 * In particular, thrift enums have their own numeric values and should
 * try to use them when starting from that value.
 */
class ThriftEnumValues: EnumValues() {

    override fun getNextValue(constant: Any?, enum: Class<*>): Int {
        // Only enums that directly implement TEnum are detected; interfaces inherited from a
        // superclass are not listed.
        return if (enum.interfaces.contains(TEnum::class.java)) {
            // Starts from the thrift value itself, so a thrift constant with value 5 keeps 5
            // unless it is taken, then gets 6 or higher.
            getLowestAvailableValue((constant as TEnum).value)
        } else {
            super.getNextValue(constant, enum)
        }
    }
}
