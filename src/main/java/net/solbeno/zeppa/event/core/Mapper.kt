package net.solbeno.zeppa.event.core

import java.util.Locale

/**
 * An [EventLogger] that proxies calls to another [EventLogger] after translating
 * event property names and property values through this [EventMapping].
 *
 * Property names are mapped by [getKeyMapping]: first through [propertyMappings], otherwise through [keyMapping].
 *
 * Property values are mapped by [getValueMapping]: first through [propertyValueMappings]. If no value mapping is
 * available, values that are enum values are mapped to the string returned by [enumMapping]; other values map to null.
 *
 * @param propertyMappings maps every key of each [Properties]'s flat JSON (see [Properties.toFlatJson]) to the
 * given name.
 * @param propertyValueMappings maps every String or enum value in each [Properties]'s flat JSON, under its key,
 * to the given value.
 * @param keyMapping used for property keys that have no entry in [propertyMappings]
 * @param enumMapping used for enum values that have no entry in [propertyValueMappings]
 * @param logger Calls to [EventLogger.log] and [EventLogger.identifyUser] are proxied to this instance
 */

public open class Mapper(
    propertyMappings: Map<Properties, String> = emptyMap(),
    propertyValueMappings: Map<Properties, String> = emptyMap(),
    private val keyMapping: ((String) -> String)? = null,
    private val enumMapping: ((String) -> String)? = null,
    public val logger: EventLogger
) : EventLogger, EventMapping {

    /**
     * Every flat JSON key of a Properties maps to the same name; when several entries share a key,
     * the last one in iteration order wins.
     */
    private val propertyMappings: Map<String, String> =
        propertyMappings.flatMap { entry ->
            entry.key.toFlatJson().keys().asSequence().toList().map {
                // Pairs each flattened key with the target name, so lookups are by plain string
                // key.
                it to entry.value
            }
        }.toMap()

    /**
     * Value lookups are indexed first by flat JSON key, then by the actual String or enum value
     * found under that key.
     */
    private val valueMappings: Map<String, Map<Any, String>> =
        propertyValueMappings.let { map ->
            val result: MutableMap<String, MutableMap<Any, String>> = mutableMapOf()
            map.forEach { entry ->
                val json = entry.key.toFlatJson()
                json.keys().forEach { key ->
                    val value = json[key]
                    // Only String and enum values are indexed; numbers, booleans and nested values
                    // never get a value mapping.
                    if (value is String || value::class.java.isEnum) {
                        // A value seen under the same key in several entries keeps the name of the
                        // last entry processed.
                        result.getOrPut(key) { mutableMapOf() }[value] = entry.value
                    }
                }
            }
            result
        }

    /**
     * Translation returns a new Properties, so the caller's instance is passed on unmodified.
     */
    override fun identifyUser(properties: Properties) {
        logger.identifyUser(
            properties = properties.translate(this)
        )
    }

    override fun log(event: LoggableEvent) {
        logger.log(
            event = event.translate(this)
        )
    }

    /**
     * An explicit entry in propertyMappings always beats keyMapping; with neither present the
     * result is null.
     */
    override fun getKeyMapping(key: String): String? = propertyMappings[key] ?: keyMapping?.invoke(key)
    /**
     * Enum values without an explicit mapping go to enumMapping by their toString(); any other
     * unmapped value gives null.
     */
    override fun getValueMapping(key: String, value: Any): Any? = valueMappings[key]?.get(value) ?: if (value::class.java.isEnum) enumMapping?.invoke(value.toString()) else null

    public companion object {

        /**
         * Always splits on underscore; separator only sets what joins the words, so "AB__CD" with
         * " " gives "Ab  Cd".
         */
        internal fun uppercaseEachWord(string: String, separator: String): String =
            string.splitToSequence("_").joinToString(separator) {
                // Empty pieces from doubled or edge underscores stay empty, so no substring is
                // taken on them.
                if (!it.isEmpty()) {
                    // Locale.ENGLISH keeps case changes the same on every device locale, for
                    // example avoiding the Turkish dotless i.
                    it.substring(0, 1).uppercase(Locale.ENGLISH) + it.substring(
                        1,
                        it.length
                    ).lowercase(Locale.ENGLISH)
                } else {
                    it
                }
            }

        /**
         * Maps [LoggableEvent] field names like `THIS_SOME_FIELD` to `This Some Field`
         */
        @JvmStatic
        public val BOOK_TITLE: (String) -> String = {
            uppercaseEachWord(it, " ")
        }

        /**
         * Maps [LoggableEvent] field names like `THIS_SOME_FIELD` to `ThisSomeField`
         */
        @JvmStatic
        public val UPPER_CAMEL_CASE: (String) -> String = {
            uppercaseEachWord(it, "")
        }

        /**
         * Maps [LoggableEvent] field names like `THIS_SOME_FIELD` to `thisSomeField`
         */
        @JvmStatic
        public val LOWER_CAMEL_CASE: (String) -> String = {
            it.splitToSequence("_")
                .mapIndexed { index, s ->
                    if (index == 0) {
                        // The first word is all lower case, so "THIS_SOME_FIELD" starts with
                        // "this".
                        s.lowercase(Locale.ENGLISH)
                    } else if (s.isNotEmpty()) {
                        s.substring(0, 1).uppercase(Locale.ENGLISH) + s.substring(
                            1,
                            s.length
                        ).lowercase(Locale.ENGLISH)
                    } else {
                        s
                    }
                }
                .joinToString("")
        }

        /**
         * Maps [LoggableEvent] field names like `THIS_SOME_FIELD` to `this_some_field`
         */
        @JvmStatic
        public val LOWERCASE: (String) -> String = {
            it.lowercase(Locale.ENGLISH)
        }
    }
}
