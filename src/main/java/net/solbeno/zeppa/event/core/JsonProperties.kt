/*
 * Holds event properties in three JSON maps (envelope, properties and increments) and renders them
 * in several forms: a flat map where envelope overlays properties, a Solbeno map with booleans as
 * bytes and enums as strings, and an Amplitude Identify that sets the flat values and adds or
 * appends the increments. copy, addAll, translate, removeProperty and intersect each work key by
 * key across all three maps, and only addAll and intersect are synchronized. serialize and
 * deserialize round-trip the raw maps under fixed keys, while equals and toString compare and
 * print the converted Solbeno form.
 */
package net.solbeno.zeppa.event.core

import com.amplitude.api.Identify
import org.json.JSONArray
import org.json.JSONObject

open class JsonProperties : Properties {
    /**
     * Envelope keys land at the top level of the Solbeno output, increments are added or appended
     * in identifyUser, and properties are plain values.
     */
    protected var envelope: JSONObject = JSONObject()
    protected var increments: JSONObject = JSONObject()
    protected var properties: JSONObject = JSONObject()

    @NotEventProperty
    override fun copy(): Properties {
        // overwriteInto puts the same value objects, so a nested JSONArray or JSONObject is shared
        // between this instance and the copy, not cloned.
        return JsonProperties().apply {
            addAll(this@JsonProperties)
        }
    }

    @NotEventProperty
    override fun toProperties(): JSONObject {
        return toFlatJson()
    }

    @Synchronized
    @NotEventProperty
    override fun addAll(valuesToOverwrite: Properties) {
        // Keys from the argument replace equal keys here, and keys present only in this instance
        // stay; any other Properties type throws NotImplementedError.
        when (valuesToOverwrite) {
            is JsonProperties -> {
                overwriteInto(valuesToOverwrite.envelope, envelope)
                overwriteInto(valuesToOverwrite.properties, properties)
                overwriteInto(valuesToOverwrite.increments, increments)
            }
            else -> throw NotImplementedError("Unsupported properties type ${valuesToOverwrite::class.java.name}")
        }

    }

    protected fun overwriteInto(source: JSONObject, target: JSONObject) {
        source.keys().forEach { key -> target.put(key, source[key]) }
    }

    @NotEventProperty
    private fun toIdentify(json: JSONObject): Identify {
        val identify = Identify()
        for (key in json.keys()) {
            // Each value type picks a matching Identify.set overload; anything else, such as an
            // enum or a String, falls to the string branch below.
            when (val value = json[key]) {
                is Boolean -> identify.set(key, value)
                is Int, Short, Byte -> identify.set(key, value as Int)
                is Double -> identify.set(key, value)
                is Float -> identify.set(key, value)
                is Long -> identify.set(key, value)
                is Number -> identify.set(key, value.toDouble())
                is IntArray -> identify.set(key, value)
                is BooleanArray -> identify.set(key, value)
                is FloatArray -> identify.set(key, value)
                is DoubleArray -> identify.set(key, value)
                is Array<*> -> identify.set(key, value as Array<String>)
                is JSONArray -> identify.set(key, value)
                else -> {
                    val stringValue = value.toString()
                    // An empty string unsets the user property instead of setting it to "", while
                    // for example "abc" is set as is.
                    if (stringValue.isEmpty()) {
                        identify.unset(key)
                    } else {
                        identify.set(key, stringValue)
                    }
                }
            }
        }
        return identify
    }

    /**
     * Converts values to the Solbeno format: booleans (also inside arrays) become bytes and enums
     * become their string form.
     */
    @NotEventProperty
    protected fun convertSolbenoValues(properties: JSONObject): JSONObject {
        // Builds a new object and leaves the argument unchanged.
        val json = JSONObject()
        properties.keys().forEach { key ->
            when (val value = properties[key]) {
                is Boolean -> json.put(key, mapSolbenoBoolean(value))
                else -> {
                    when {
                        value.javaClass.isEnum -> json.put(key, value.toString())
                        value is JSONArray -> {
                            // Only the first element decides whether an array counts as boolean;
                            // for example [true, false] becomes [1, 0] as bytes.
                            if (value.length() > 0
                                && value.get(0) is Boolean
                            ) {
                                json.put(key, value.toBooleanArray().map { mapSolbenoBoolean(it) }.let(::JSONArray))
                            } else {
                                json.put(key, value)
                            }
                        }
                        else -> json.put(key, value)
                    }
                }
            }
        }

        return json
    }

    @NotEventProperty
    override fun identifyUser(): Identify {
        // toProperties is the flat map, so envelope values are set as well, winning over
        // properties with the same key.
        val identify = toIdentify(toProperties())
        // Numeric increments are added to the user property, for example {"count": 1} gives
        // add("count", 1), while arrays and other values are appended.
        for (key in increments.keys()) {
            when (val value = increments[key]) {
                is Int, Short, Byte -> identify.add(key, value as Int)
                is Double -> identify.add(key, value)
                is Float -> identify.add(key, value)
                is Long -> identify.add(key, value)
                is Number -> identify.add(key, value.toDouble())
                is IntArray -> identify.append(key, value)
                is BooleanArray -> identify.append(key, value)
                is FloatArray -> identify.append(key, value)
                is DoubleArray -> identify.append(key, value)
                is Array<*> -> identify.append(key, value as Array<String>)
                is JSONArray -> identify.append(key, value)
                else -> identify.append(key, value.toString())
            }
        }
        return identify
    }

    @NotEventProperty
    override fun translate(mapping: EventMapping): JsonProperties {
        // Mapping runs on a copy, so this instance keeps its original keys and values.
        return (copy() as JsonProperties).also { copy ->
            copy.map(copy.envelope, mapping)
            copy.map(copy.properties, mapping)
            copy.map(copy.increments, mapping)
        }
    }

    protected fun map(json: JSONObject, mapping: EventMapping) {
        // The keys are copied into a list first because the loop puts and removes keys in the same
        // object.
        for (key in json.keys().asSequence().toList()) {
            val value = json[key]
            // The value is mapped before the key, so a renamed key carries the mapped value;
            // renaming onto an existing key overwrites that key.
            mapping.getValueMapping(key, value)?.let { mappedValue ->
                json.put(key, mappedValue)
            }

            mapping.getKeyMapping(key)?.let { mappedKey ->
                json.put(mappedKey, json.remove(key))
            }
        }
    }

    @NotEventProperty
    override fun toFlatJson(): JSONObject {
        return JSONObject().apply {
            // Envelope is written after properties, so properties {"id": 1} and envelope {"id": 2}
            // flatten to {"id": 2}.
            overwriteInto(properties, this)
            overwriteInto(envelope, this)
        }
    }

    /**
     * Envelope values at the top level, increments and properties merged under "properties".
     */
    @NotEventProperty
    override fun toSolbenoJson(): JSONObject {
        // Properties are written after increments, so they win on a shared key. For example
        // envelope {"name": "x"}, increments {"n": 1} and properties {"flag": true} give {"name":
        // "x", "properties": {"n": 1, "flag": 1}}, and an envelope key named "properties" is
        // replaced.
        return convertSolbenoValues(envelope).apply {
            put(
                "properties",
                convertSolbenoValues(increments).apply {
                    val props = convertSolbenoValues(properties)
                    overwriteInto(props, this)
                }
            )
        }
    }

    private fun JSONArray.toBooleanArray(): BooleanArray {
        // Every element is cast to Boolean, not only the first one checked by the caller.
        return BooleanArray(length()).apply {
            (0 until length()).forEach { index -> set(index, this@toBooleanArray.get(index) as Boolean) }
        }
    }

    @NotEventProperty
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is JsonProperties -> {
                // Two instances are equal when their Solbeno JSON text matches, so equality uses the
                // converted values rather than the raw ones.
                toSolbenoJson().toString() == other.toSolbenoJson().toString()
            }
            else -> false
        }
    }

    @NotEventProperty
    override fun toString(): String {
        return toSolbenoJson().toString()
    }

    @NotEventProperty
    fun serialize(): String {
        // Keeps the raw values and the three maps apart, unlike toString, so deserialize can
        // restore them exactly.
        return JSONObject()
            .put("envelope", envelope)
            .put("properties", properties)
            .put("increments", increments)
            .toString()
    }

    @NotEventProperty
    fun deserialize(serialized: String?) {
        // A null input leaves the state as it is; otherwise all three maps are replaced, not
        // merged, and a missing key makes getJSONObject throw.
        serialized?.let { json ->
            JSONObject(json).let { scope ->
                envelope = scope.getJSONObject("envelope")
                properties = scope.getJSONObject("properties")
                increments = scope.getJSONObject("increments")
            }
        }
    }

    @NotEventProperty
    override fun removeProperty(property: String) {
        // The key is dropped from every map, so it disappears from all outputs.
        properties.remove(property)
        envelope.remove(property)
        increments.remove(property)
    }

    @Synchronized
    @NotEventProperty
    override fun intersect(other: Properties) {
        // Only this instance is narrowed, and the argument is left unchanged.
        when (other) {
            is JsonProperties -> {
                intersect(properties, other.properties)
                intersect(envelope, other.envelope)
                intersect(increments, other.increments)
            }
            else -> throw NotImplementedError("Unsupported intersection with property type: ${other::class.java.name}")
        }
    }

    // Removes every key of target that is missing in other or holds a different value there.
    private fun intersect(target: JSONObject, other: JSONObject) {
        target.keys().asSequence()
            .filter { key ->
                if (other.has(key)) {
                    // Arrays are compared element by element through isEqualTo, and other values
                    // are compared with equals.
                    if (target.get(key) is JSONArray) {
                        !isEqualTo(target.getJSONArray(key), other.getJSONArray(key))
                    } else {
                        other.get(key) != target.get(key)
                    }
                } else {
                    true
                }
            }.toList().forEach { key ->
                target.remove(key)
            }
    }

    private fun isEqualTo(array: JSONArray, array1: JSONArray?): Boolean {
        return when {
            // A null array never matches, and arrays of different length never match.
            array1 == null -> false
            array.length() != array1.length() -> false
            else -> (0 until array.length()).none { index -> array1[index] != array[index] }
        }
    }

    /**
     * The Solbeno format encodes a boolean as the byte 1 for true and 0 for false.
     */
    private fun mapSolbenoBoolean(z: Boolean) = if (z) 1.toByte() else 0.toByte()
}
