/*
 * Turns a JSONObject into an Android Bundle, keeping each primitive type that has a matching put
 * method and turning each non-empty JSONArray into a typed array. Values of any other type, such
 * as doubles or nested objects, are stored through toString, and empty arrays are left out. The
 * private helpers below copy an array element by element into an array of the type chosen from its
 * first element.
 */
package net.solbeno.event.android

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.toBundle(): Bundle {
    val bundle = Bundle()
    for (key: String in keys()) {
        when (val value = get(key)) {
            is Byte -> bundle.putByte(key, value)
            is Short -> bundle.putShort(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is String -> bundle.putString(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is JSONArray -> if (value.length() != 0) {
                // The array type is decided by its first element
                when (value.get(0)) {
                    is Byte -> bundle.putByteArray(key, value.toByteArray())
                    is Short -> bundle.putShortArray(key, value.toShortArray())
                    is Int -> bundle.putIntArray(key, value.toIntArray())
                    is Long -> bundle.putLongArray(key, value.toLongArray())
                    is Boolean -> bundle.putBooleanArray(key, value.toBooleanArray())
                    else -> bundle.putStringArray(key, value.toStringArray())
                }
            }
            else -> bundle.putString(key, value.toString())
        }
    }
    return bundle
}

private fun JSONArray.toByteArray(): ByteArray {
    val len = length()
    val array = ByteArray(len)
    for (i in 0 until len) {
        // Every element must be a Byte, because an element of any other type makes this cast throw
        // ClassCastException.
        array[i] = get(i) as Byte
    }
    return array
}

private fun JSONArray.toShortArray(): ShortArray {
    val len = length()
    val array = ShortArray(len)
    for (i in 0 until len) {
        array[i] = get(i) as Short
    }
    return array
}

private fun JSONArray.toIntArray(): IntArray {
    val len = length()
    val intArray = IntArray(len)
    for (i in 0 until len) {
        // getInt converts numeric elements, so [1, 2.9] becomes 1 and 2, and it throws
        // JSONException for an element it cannot read as a number.
        intArray[i] = getInt(i)
    }
    return intArray
}

private fun JSONArray.toLongArray(): LongArray {
    val len = length()
    val longArray = LongArray(len)
    for (i in 0 until len) {
        longArray[i] = getLong(i)
    }
    return longArray
}

private fun JSONArray.toBooleanArray(): BooleanArray {
    val len = length()
    val boolArray = BooleanArray(len)
    for (i in 0 until len) {
        // getBoolean also accepts the strings "true" and "false" and throws JSONException for any
        // other element.
        boolArray[i] = getBoolean(i)
    }
    return boolArray
}

private fun JSONArray.toStringArray(): Array<String?> {
    val len = length()
    val strArray = arrayOfNulls<String>(len)
    for (i in 0 until len) {
        // Each element is stored as its toString text, so the double 1.5 becomes "1.5".
        strArray[i] = get(i).toString()
    }
    return strArray
}
