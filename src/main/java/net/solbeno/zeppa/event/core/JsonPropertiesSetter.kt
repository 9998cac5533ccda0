/*
 * Builds a JSON event through chained, typed calls that subclasses make. Each set overload passes
 * a non-null value to setScoped, which writes it into the inherited envelope or properties
 * container; then, if a recorder is attached, the key is reported with a type label such as
 * "Int32" or "Array(String)". The increment and append overloads put values into the inherited
 * increments container instead, take no scope and report nothing to the recorder. Every set,
 * increment, append and context call returns self(), so calls chain on the subclass type T.
 */
package net.solbeno.zeppa.event.core

import org.apache.thrift.TEnum
import org.json.JSONArray

/**
 * T should be the concrete subclass itself, because self() casts this to T; defaultScope is used
 * by every overload whose caller omits a scope.
 */
open class JsonPropertiesSetter<T>(private val defaultScope: Scope) :
    JsonProperties() {

    // Optional observer that receives the type of every property that is set
    var recorder: PropertyRecorder? = null

    /**
     * Merges another Properties object into this one and returns self(). It is the only
     * synchronized member, so concurrent setters are not serialized against it.
     */
    @NotEventProperty
    @Synchronized
    protected fun context(contextProperties: Properties?): T {
        // A null argument is a no-op, and the builder is still returned.
        if (contextProperties != null) {
            addAll(contextProperties)
        }
        return self()
    }

    @NotEventProperty
    protected fun set(key: String, value: TEnum?, scope: Scope = defaultScope): T {
        // With no instance to ask for its class, a null value is labelled with the TEnum base
        // class instead.
        val enumType = if (value != null) value.javaClass else TEnum::class.java
        return set(key, value, enumType, null, scope)
    }

    @NotEventProperty
    protected fun <Enum> set(
        key: String,
        value: Enum?,
        enumType: Class<Enum>,
        scope: Scope = defaultScope
    ): T {
        // Forwards with extendDefinitionOf set to null, so the recorder gets no extension class.
        return set(key, value, enumType, null, scope)
    }

    @NotEventProperty
    protected fun <Enum> set(
        key: String,
        value: Enum?,
        enumType: Class<Enum>,
        extendDefinitionOf: Class<*>? = null,
        scope: Scope = defaultScope
    ): T {
        // The enum object itself is stored, not its toString() text as in the enum array
        // overloads.
        if (value != null) {
            setScoped(key, value, scope)
        }
        // The recorder is called even when value is null, so a key's type is reported although
        // nothing was written. The label is "Enum:<class>", with the concrete class passed
        // separately.
        recorder?.record(key, ENUM_TYPE_TEMPLATE, scope, enumType, extendDefinitionOf)
        return self()
    }

    @NotEventProperty
    protected fun setScoped(key: String, value: Any?, scope: Scope) {
        if (value != null) {
            if (scope == Scope.Envelope) {
                envelope.put(key, value)
            } else {
                properties.put(key, value)
            }
        }
    }

    @NotEventProperty
    protected fun set(key: String, value: String?, scope: Scope = defaultScope): T {
        setScoped(key, value, scope)
        // As in each scalar overload below, recording happens whether or not setScoped wrote
        // anything.
        recorder?.record(key, "String", scope)
        return self()
    }

    @NotEventProperty
    protected fun set(key: String, value: Byte?, scope: Scope = defaultScope): T {
        setScoped(key, value, scope)
        recorder?.record(key, "Int8", scope)
        return self()
    }

    @NotEventProperty
    protected fun set(key: String, value: Boolean?, scope: Scope = defaultScope): T {
        setScoped(key, value, scope)
        recorder?.record(key, "Bool", scope)
        return self()
    }

    @NotEventProperty
    protected fun set(key: String, value: Short?, scope: Scope = defaultScope): T {
        setScoped(key, value, scope)
        recorder?.record(key, "Int16", scope)
        return self()
    }

    @NotEventProperty
    protected fun set(key: String, value: Int?, scope: Scope = defaultScope): T {
        setScoped(key, value, scope)
        recorder?.record(key, "Int32", scope)
        return self()
    }

    @NotEventProperty
    protected fun set(key: String, value: Long?, scope: Scope = defaultScope): T {
        setScoped(key, value, scope)
        recorder?.record(key, "Int64", scope)
        return self()
    }

    @NotEventProperty
    protected fun set(key: String, value: Float?, scope: Scope = defaultScope): T {
        setScoped(key, value, scope)
        recorder?.record(key, "Float32", scope)
        return self()
    }

    @NotEventProperty
    protected fun set(key: String, value: Double?, scope: Scope = defaultScope): T {
        setScoped(key, value, scope)
        recorder?.record(key, "Float64", scope)
        return self()
    }

    @NotEventProperty
    protected fun set(
        key: String,
        strings: Array<String>?,
        scope: Scope = defaultScope
    ): T {
        // A null array writes nothing, but the key is still recorded below as "Array(String)".
        if (strings != null) {
            setScoped(key, JSONArray(strings), scope)
        }
        recorder?.record(key, "Array(String)", scope)
        return self()
    }

    @NotEventProperty
    protected fun set(key: String, ints: IntArray?, scope: Scope = defaultScope): T {
        if (ints != null) {
            setScoped(key, JSONArray(ints), scope)
        }
        recorder?.record(key, "Array(Int32)", scope)
        return self()
    }

    @NotEventProperty
    protected fun set(key: String, longs: LongArray?, scope: Scope = defaultScope): T {
        if (longs != null) {
            setScoped(key, JSONArray(longs), scope)
        }
        recorder?.record(key, "Array(Int64)", scope)
        return self()
    }

    @NotEventProperty
    protected fun set(
        key: String,
        booleans: BooleanArray?,
        scope: Scope = defaultScope
    ): T {
        if (booleans != null) {
            setScoped(key, JSONArray(booleans), scope)
        }
        recorder?.record(key, "Array(Bool)", scope)
        return self()
    }

    @NotEventProperty
    protected fun set(key: String, bytes: ByteArray?, scope: Scope = defaultScope): T {
        if (bytes != null) {
            setScoped(key, JSONArray(bytes), scope)
        }
        recorder?.record(key, "Array(Int8)", scope)
        return self()
    }

    @NotEventProperty
    protected fun set(key: String, shorts: ShortArray?, scope: Scope = defaultScope): T {
        if (shorts != null) {
            setScoped(key, JSONArray(shorts), scope)
        }
        recorder?.record(key, "Array(Int16)", scope)
        return self()
    }

    @NotEventProperty
    protected fun set(key: String, doubles: DoubleArray?, scope: Scope = defaultScope): T {
        if (doubles != null) {
            setScoped(key, JSONArray(doubles), scope)
        }
        recorder?.record(key, "Array(Float64)", scope)
        return self()
    }

    @NotEventProperty
    protected fun set(key: String, floats: FloatArray?, scope: Scope = defaultScope): T {
        if (floats != null) {
            setScoped(key, JSONArray(floats), scope)
        }
        recorder?.record(key, "Array(Float32)", scope)
        return self()
    }

    @NotEventProperty
    protected fun <Enum> set(
        key: String,
        enums: Array<Enum>?,
        enumType: Class<Enum>,
        scope: Scope = defaultScope
    ): T {
        // Elements are stored by toString(), so two constants A and B become ["A","B"]. There is
        // no null guard before the JSONArray is built, unlike the primitive array overloads.
        val strings: Collection<String>? = enums?.map { enum -> enum.toString() }
        setScoped(key, JSONArray(strings), scope)
        // The label becomes "Array(Enum:<class>)", with enumType passed alongside it.
        recorder?.record(key, "Array($ENUM_TYPE_TEMPLATE)", scope, enumType)
        return self()
    }

    @NotEventProperty
    protected fun <Enum> set(
        key: String,
        enums: Array<Enum>?,
        enumType: Class<Enum>,
        extendDefinitionOf: Class<*>? = null,
        scope: Scope = defaultScope
    ): T {
        val strings: Collection<String>? = enums?.map { enum -> enum.toString() }
        setScoped(key, JSONArray(strings), scope)
        // Same as the overload above, but the recorder also receives extendDefinitionOf.
        recorder?.record(key, "Array($ENUM_TYPE_TEMPLATE)", scope, enumType, extendDefinitionOf)
        return self()
    }

    @NotEventProperty
    protected fun increment(key: String, value: Int?): T {
        // Increments ignore scope and never reach the recorder, only the increments container.
        return incrementType(key, value)
    }

    @NotEventProperty
    protected fun increment(key: String, value: Long?): T {
        return incrementType(key, value)
    }

    @NotEventProperty
    protected fun increment(key: String, value: Float?): T {
        return incrementType(key, value)
    }

    @NotEventProperty
    protected fun increment(key: String, value: Double?): T {
        return incrementType(key, value)
    }

    @NotEventProperty
    private fun incrementType(key: String, value: Any?): T {
        // Null values are skipped, so the key is left as it was in increments.
        if (value != null) {
            increments.put(key, value)
        }
        return self()
    }

    @NotEventProperty
    protected fun append(key: String, value: String?): T {
        // Strings share the scalar path, so appended text and numeric increments live in the same
        // increments container under their keys.
        return incrementType(key, value)
    }

    @NotEventProperty
    protected fun append(key: String, strings: Array<String>?): T {
        return incrementArray(key, strings)
    }

    @NotEventProperty
    protected fun append(key: String, values: BooleanArray?): T {
        return incrementArray(key, values)
    }

    @NotEventProperty
    protected fun append(key: String, values: ByteArray?): T {
        return incrementArray(key, values)
    }

    @NotEventProperty
    protected fun append(key: String, values: ShortArray?): T {
        return incrementArray(key, values)
    }

    @NotEventProperty
    protected fun append(key: String, values: IntArray?): T {
        return incrementArray(key, values)
    }

    @NotEventProperty
    protected fun append(key: String, values: LongArray?): T {
        return incrementArray(key, values)
    }

    @NotEventProperty
    protected fun append(key: String, values: FloatArray?): T {
        return incrementArray(key, values)
    }

    @NotEventProperty
    protected fun append(key: String, values: DoubleArray?): T {
        return incrementArray(key, values)
    }

    @NotEventProperty
    private fun incrementArray(key: String, array: Any?): T {
        if (array != null) {
            // The untyped array is passed to org.json's JSONArray(Object) constructor, which reads
            // any array reflectively. This covers both Array<String> and each primitive array
            // type.
            increments.put(key, JSONArray(array))
        }
        return self()
    }

    @NotEventProperty
    protected fun self(): T {
        // The cast is unchecked and erased at runtime, so a wrong T shows up only where the caller
        // uses the result.
        return this as T
    }

    companion object {
        const val CLASS_TEMPLATE = "<class>"
        const val ENUM_TYPE = "Enum:"
        /**
         * Resolves to "Enum:<class>".
         */
        const val ENUM_TYPE_TEMPLATE = "$ENUM_TYPE$CLASS_TEMPLATE"
    }

    /**
     * Receives one call per set overload: the key, its type label, the scope used, and for enum
     * setters the enum class and optional class whose definition it extends.
     */
    interface PropertyRecorder {
        fun record(
            key: String,
            typeTemplate: String,
            scope: Scope,
            enumType: Class<*>? = null,
            extend: Class<*>? = null
        )
    }
}
