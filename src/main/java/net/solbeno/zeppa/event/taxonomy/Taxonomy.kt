/*
 * Keeps a JSON-backed registry of an app's event properties and enum constants, and reconciles it
 * with code by reflection. Entries loaded from JSON are first flagged notInUse. update() then
 * invokes every declared method of each JsonPropertiesSetter with dummy arguments while the
 * setter's recorder points at propertyUpdater, so each recorded property or enum either clears its
 * flag or is created. deleteUnusedValues() then ages whatever is still flagged: Production moves
 * to ProductionEndOfLife, and PreProduction becomes Void and is dropped, unless the scope is
 * sacred. toJson() writes the result back in the same shape it was read from.
 */
package net.solbeno.zeppa.event.taxonomy

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.time.Instant

import net.solbeno.zeppa.event.core.JsonPropertiesSetter
import net.solbeno.zeppa.event.core.NotEventProperty
import net.solbeno.zeppa.event.core.Scope

import org.json.JSONArray
import org.json.JSONObject

/**
 * Visits elements by index, so callers receive them as Any and must cast to JSONObject themselves.
 */
private inline fun JSONArray.forEach(action: (Any) -> Unit) = (0 until length()).forEach { action(get(it)) }

/**
 * Maps the stored string to a constant by name; a name the enum lacks makes Enum.valueOf throw
 * IllegalArgumentException.
 */
private fun <E : Enum<E>> JSONObject.getEnum(enumClass: Class<E>, key: String): E = java.lang.Enum.valueOf(enumClass, getString(key))

/**
 * timestamp is fixed per instance, so every entry created or changed during one run gets the same
 * last_modified.
 */
open class Taxonomy(
    private val appId: String,
    private val defaultLifecycle: Lifecycle = Lifecycle.PreProduction,
    private val timestamp: Instant = Instant.now(),
    private val enumValuePoolFactory: () -> EnumValuePool = {EnumValues()},
) {

    // Every loaded enum field and property starts flagged notInUse, so anything the code no longer
    // records can be aged out by deleteUnusedValues. The enums and properties maps already exist
    // when this body runs, because Kotlin runs the class's property initialisers before a
    // secondary constructor's body.
    constructor(taxonomy: JSONObject,
        releaseType: Lifecycle = Lifecycle.PreProduction,
        timestamp: Instant = Instant.now(),
        enumValuePoolFactory: () -> EnumValuePool = {EnumValues()},
    ) : this(taxonomy.getString("appid"), releaseType, timestamp, enumValuePoolFactory) {
        if (taxonomy.has("enums")) {
            taxonomy.getJSONArray("enums").forEach {
                it as JSONObject
                enums[it.getString("name")] = EnumConstants(it.getJSONArray("fields"), enumValuePoolFactory)
            }
        }

        if (taxonomy.has("properties")) {
            taxonomy.getJSONArray("properties").forEach {
                it as JSONObject
                // put returns the same object, so the stored entry is the loaded JSON itself with
                // the flag added.
                properties[it.getString("name")] = it.put("notInUse", true)
            }
        }
    }

    companion object {}

    // Holds one enum's constants by name, each with a numeric value, alongside a pool of the
    // values already taken.
    inner class EnumConstants(constants: JSONArray = JSONArray(), enumValuePoolFactory: () -> EnumValuePool) {
        private val constants = mutableMapOf<String, JSONObject>()
        /**
         * Must stay after the map above because this initialiser fills it; inside apply, the bare
         * name constants means the constructor's JSONArray, hence the qualified this@EnumConstants
         * for the map.
         */
        private val values = enumValuePoolFactory().apply {
            constants.forEach {
                it as JSONObject
                this@EnumConstants.constants[it.getString("name")] = it.put("notInUse", true)
                add(it.getInt("value"))
            }
        }

        /**
         * Merges the constants of c into this entry: known names are revived through markAsInUse,
         * and unknown ones take a value from the pool, are recorded in it with add, and are stored
         * as a fresh entry.
         */
        fun update(c: Class<*>) {
            val enums = c.enumConstants
            enums.forEach {
                val name = it.toString()
                if (constants.containsKey(name)) {
                    markAsInUse(constants[name]!!)
                } else {
                    val value = values.getNextValue(it, c)
                    values.add(value)
                    constants[name] = newValue().apply {
                        put("name", name)
                        put("value", value)
                    }
                }
            }
        }

        fun toJSONArray(): JSONArray = JSONArray().apply { constants.values.forEach { value-> put(value) } }

        /**
         * Drops constants whose finalized lifecycle is Void: entries still flagged while
         * PreProduction, or ones already stored as Void.
         */
        fun deleteIfUnused() {
            constants.values.removeIf { finalizeLifecycle(it) == Lifecycle.Void }
        }
    }

    private val enums = mutableMapOf<String, EnumConstants>()

    private val properties = mutableMapOf<String, JSONObject>()

    enum class Lifecycle {
        Production,
        ProductionEndOfLife,
        PreProduction,
        Void;

        val isAlive get() = this != ProductionEndOfLife

        // ProductionEndOfLife may only go back to Production, Production only to
        // ProductionEndOfLife, PreProduction to Void or Production, and Void to anything except
        // ProductionEndOfLife. Staying in the same state is refused for every state but Void,
        // which lets markAsInUse leave such entries untouched.
        fun isChangeAllowed(nextLifecycle: Lifecycle): Boolean {
            return when (this) {
                ProductionEndOfLife -> nextLifecycle == Production
                Production -> nextLifecycle == ProductionEndOfLife
                PreProduction -> nextLifecycle == Void || nextLifecycle == Production
                Void -> nextLifecycle != ProductionEndOfLife
            }
        }

        // Entries never released vanish as Void, released ones are only retired, and the other two
        // states stay as they are.
        fun  endLife(): Lifecycle {
            return when (this) {
                Production -> ProductionEndOfLife
                PreProduction -> Void
                else -> this
            }
        }
    }

    // Order matters: recording must finish before deletion, or entries the setters still use would
    // keep notInUse and be aged.
    fun update(vararg instances: JsonPropertiesSetter<*>) {
        addAllProperties(*instances)

        deleteUnusedValues()
    }

    // A second call finds no notInUse flags left, so it only removes entries whose stored
    // lifecycle is already Void.
    fun deleteUnusedValues() {
        properties.values.removeIf { finalizeLifecycle(it) == Lifecycle.Void }
        enums.values.forEach {it.deleteIfUnused() }
    }

    // Consumes the notInUse flag: flagged entries are aged through endLife, and the rest report
    // their stored lifecycle unchanged.
    internal fun finalizeLifecycle(json: JSONObject): Lifecycle {
        return if (json.has("notInUse")) {
            json.remove("notInUse")
            endLife(json)
        } else {
            getLifecycle(json)
        }
    }


    // Retired entries and entries with a sacred scope keep their lifecycle; otherwise the aged
    // state is written back with this run's timestamp. For example, a flagged Production property
    // becomes ProductionEndOfLife and stays in the output, while a flagged PreProduction one
    // becomes Void and is removed by the caller.
    private fun endLife(json: JSONObject): Lifecycle {
        val lifecycle = getLifecycle(json)
        return if (!lifecycle.isAlive || isSacred(json)) {
            lifecycle
        } else {
            lifecycle.endLife().apply {
                json.put("lifecycle", this)
                json.put("last_modified", timestamp)
            }
        }
    }

    // Entries without a scope, such as enum fields, are never sacred.
    private fun isSacred(json: JSONObject) = if (!json.has("scope")) false else getScope(json).isSacred()

    private fun getScope(json: JSONObject) = json.getEnum(Scope::class.java, "scope")

    // With extend, the base enum is first registered under its own simple name, and eventEnum's
    // constants are then merged into that same entry. For example, with extend Base{A,B} and
    // eventEnum Sub{A,B,C}, entry Base gets A and B, then C is added; Sub gets no entry of its
    // own.
    fun addEnum(eventEnum: Class<*>, extend: Class<*>? = null) {
        extend?.let { addEnum(it) }

        (extend ?: eventEnum).apply {
            enums.computeIfAbsent(this.simpleName) {
                EnumConstants(enumValuePoolFactory = enumValuePoolFactory)
            }.update(eventEnum)
        }
    }

    // Template for a fresh entry: the default lifecycle plus this run's timestamp.
    fun newValue() = JSONObject().put("lifecycle", defaultLifecycle).put("last_modified", timestamp)

    fun addAllProperties(vararg instances: JsonPropertiesSetter<*>) {
        instances.forEach {
            addAllProperties(it)
        }
    }

    // Only methods declared directly on the instance's class are scanned, not inherited ones;
    // synthetic methods and methods annotated NotEventProperty are skipped.
    fun addAllProperties(instance: JsonPropertiesSetter<*>) {
        instance::class.java.declaredMethods.forEach { method ->
            if (!method.isSynthetic && !method.isAnnotationPresent(NotEventProperty::class.java)) {
                addProperties(method, instance)
            }
        }
    }

    // The recorder must be set before the call so that anything the method records reaches
    // propertyUpdater. isAccessible lets private methods run, and an exception thrown by the
    // method itself is rethrown unwrapped rather than as InvocationTargetException.
    fun addProperties(method: Method, instance: JsonPropertiesSetter<*>) {
        instance.recorder = propertyUpdater

        method.isAccessible = true
        try {
            method.invoke(instance, *instantiateParameters(method))
        } catch (ex: InvocationTargetException) {
            throw ex.targetException //Unbox exceptions
        }
    }

    private val propertyUpdater = object : JsonPropertiesSetter.PropertyRecorder{
        override fun record(key: String, typeTemplate: String, scope: Scope, c: Class<*>?, extend: Class<*>?) {
            // For an enum-typed property, the class name put into the template is the same key
            // addEnum files the constants under: extend when given, else c.
            val typeString = if (c == null) {
                typeTemplate
            } else {
                typeTemplate.replace("<class>", (extend ?: c).simpleName).apply {
                    addEnum(c, extend)
                }
            }
            addProperty(key, scope, typeString)
        }
    }

    // A new name becomes a fresh entry with no notInUse flag, so it survives the following
    // deleteUnusedValues.
    private fun addProperty(name: String, scope: Scope, type: String) {
        if (properties.containsKey(name)) {
            updateProperty(properties[name]!!, scope, type)
        } else {
            properties[name] = newValue().put("type", type).put("name", name).put("scope", scope)
        }
    }

    private fun instantiateParameters(method: Method): Array<Any?> {
        return method.parameterTypes.map { instantiateParameter(it) }.toTypedArray()
    }

    // Dummy argument so a property method can be invoked reflectively
    open fun instantiateParameter(parameter: Class<*>): Any? {
        // Each value only has to fit the parameter type. Enums get their first constant; any other
        // unknown class is built through its no-arg constructor, and any failure becomes a
        // NotImplementedError naming the class.
        return when {
            parameter.isEnum -> parameter.enumConstants[0]
            // Arrays get a single element; primitive and boxed component types are matched
            // separately because they are distinct Class objects.
            parameter.isArray -> when (parameter.componentType) {
                Boolean::class.java -> booleanArrayOf(true)
                Byte::class.java -> byteArrayOf(Byte.MAX_VALUE)
                Short::class.java -> shortArrayOf(Short.MAX_VALUE)
                Int::class.java -> intArrayOf(Int.MAX_VALUE)
                Long::class.java -> longArrayOf(Long.MAX_VALUE)
                Float::class.java -> floatArrayOf(Float.MAX_VALUE)
                Double::class.java -> doubleArrayOf(Double.MAX_VALUE)
                Boolean::class.javaObjectType -> arrayOf<Boolean>(true)
                Byte::class.javaObjectType -> arrayOf<Byte>(Byte.MAX_VALUE)
                Short::class.javaObjectType -> arrayOf<Short>(Short.MAX_VALUE)
                Int::class.javaObjectType -> arrayOf<Int>(Int.MAX_VALUE)
                Long::class.javaObjectType -> arrayOf<Long>(Long.MAX_VALUE)
                Float::class.javaObjectType -> arrayOf<Float>(Float.MAX_VALUE)
                Double::class.javaObjectType -> arrayOf<Double>(Double.MAX_VALUE)
                String::class.java, String::class.java ->  arrayOf<String>("String")
                else -> {
                    val type = parameter.componentType.name
                    throw NotImplementedError("Please add support for array of $type above this line")
                }
            }
            parameter == Boolean::class.java || parameter == Boolean::class.javaObjectType -> true
            parameter == Byte::class.java || parameter == Byte::class.javaObjectType -> (1).toByte()
            parameter == Short::class.java || parameter == Short::class.javaObjectType -> (1).toShort()
            parameter == Int::class.java || parameter == Int::class.javaObjectType -> 1
            parameter == Long::class.java || parameter == Long::class.javaObjectType -> 1L
            parameter == Float::class.java || parameter == Float::class.javaObjectType -> Float.MAX_VALUE
            parameter == Double::class.java || parameter == Double::class.javaObjectType -> Double.MAX_VALUE
            parameter == kotlin.collections.List::class.java || parameter == List::class.java || parameter == kotlin.collections.Collection::class.java || parameter == Collection::class.java -> emptyList<Any>()
            parameter == kotlin.collections.Map::class.java || parameter == Map::class.java -> emptyMap<Any, Any>()
            else -> {
                try {
                    parameter.getDeclaredConstructor().newInstance()
                } catch (e: Throwable) {
                    throw NotImplementedError("Unable to instantiate ${parameter.name}. Move all calls to set(), append(), and increase() to helper methods and annotate the function with @NotEventProperty \n$e")
                }
            }
        }
    }

    // Each check runs before its matching put. last_modified is bumped here only for a scope
    // change, and markAsInUse may bump it again on a lifecycle change.
    private fun updateProperty(json: JSONObject, scope: Scope, type: String) {
        with(json) {
            val currentScope = getScope(this)
            assertValidScopeChange(this, currentScope, scope)
            put("scope", scope)

            assertValidTypeChange(this, type)
            put("type", type)

            if (scope != currentScope) {
                put("last_modified", timestamp)
            }

            markAsInUse(this)
        }
    }

    private fun assertValidScopeChange(json: JSONObject, currentScope: Scope, newScope: Scope) {
        // Retired entries may take any scope; otherwise the Scope decides through isScopeAllowed,
        // and a refusal aborts the whole update with a RuntimeException.
        if (getLifecycle(json) != Lifecycle.ProductionEndOfLife && !currentScope.isScopeAllowed(newScope)) {
            val current = currentScope.fullName
            val new = newScope.fullName
            throw RuntimeException ("Property \"${json["name"]}\" cannot be $new because it is, or has been, $current. Consider choosing a different property name.")
        }
    }

    private fun assertValidTypeChange(json: JSONObject, type: String) {
        val currentType = json.getString("type")
        // Only enum-typed properties are constrained: they may keep the same type or fall back to
        // "String". Any other type may change freely.
        if (currentType.contains("Enum:") && (currentType != type && type != "String")) {
            throw RuntimeException ("Cannot change property \"${json["name"]}\" from $currentType to $type. " +
                    "Extend the enum type of $currentType instead by providing it to your set() method!")
        }
    }

    private fun getLifecycle(json: JSONObject) = json.getEnum(Lifecycle::class.java, "lifecycle")

    // Clears the flag and moves the entry towards defaultLifecycle, or back to Production if it
    // was retired. With default PreProduction, a Production entry stays Production and its
    // last_modified is untouched, because the move is refused; with default Production, a
    // PreProduction entry is promoted and stamped.
    private fun markAsInUse(json: JSONObject) {
        json.remove("notInUse")
        val lifecycle = getLifecycle(json)
        val nextLifecycle =
            if (lifecycle == Lifecycle.ProductionEndOfLife) Lifecycle.Production
            else defaultLifecycle

        if (!lifecycle.isChangeAllowed(nextLifecycle)) {
            return
        }
        json.put("lifecycle", nextLifecycle)
        json.put("last_modified", timestamp)
    }

    // Uses the same keys the JSONObject constructor reads, so the output can be loaded again;
    // notInUse flags are gone only if update or deleteUnusedValues ran first.
    fun toJson() = JSONObject().apply {
        put ("appid", appId)
        put ("enums", enumsAsJSONArray())
        put ("properties", propertiesAsJSONArray())
    }

    private fun enumsAsJSONArray() =
        JSONArray().apply {
            enums.forEach { (name, enum) ->
                put (JSONObject().apply {
                    put("name", name)
                    put("fields", enum.toJSONArray())
                })
            }
        }

    private fun propertiesAsJSONArray() =
        JSONArray().apply {
            properties.forEach { (_, enum) ->
                put (enum)
            }
        }
}
