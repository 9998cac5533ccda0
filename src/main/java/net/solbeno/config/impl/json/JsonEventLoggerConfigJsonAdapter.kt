/*
 * Reads and writes the JSON object for JsonEventLoggerConfig, mapping the keys backend, disabled,
 * eventFilter and propertyFilter to constructor arguments and back. fromJson walks the object once
 * and keeps each recognised value in a local. It also notes in a bit mask whether the optional
 * disabled argument was supplied. It then calls the plain constructor when that argument was
 * given, and otherwise a default-argument constructor looked up by reflection and cached in
 * constructorRef. Both filter keys share one nested adapter for JsonFilterConfig, and toJson
 * writes all four keys in a fixed order.
 */
package net.solbeno.config.impl.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonEventLoggerConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonEventLoggerConfig>() {
    /**
     * selectName returns the index of a key in this list, so this order must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backend", "disabled",
            "eventFilter", "propertyFilter")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "backend")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "disabled")

    private val jsonFilterConfigAdapter: JsonAdapter<JsonFilterConfig> =
            moshi.adapter(JsonFilterConfig::class.java, emptySet(), "eventFilter")

    /**
     * Cached once found and marked Volatile so other threads see the stored constructor;
     * concurrent first calls may each repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JsonEventLoggerConfig>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("JsonEventLoggerConfig").append(')')
        }

    override fun fromJson(reader: JsonReader): JsonEventLoggerConfig {
        var backend: String? = null
        var disabled: Boolean? = false
        var eventFilter: JsonFilterConfig? = null
        var propertyFilter: JsonFilterConfig? = null
        // Starts with every bit set; only bit 1, for disabled, is ever cleared, because disabled
        // is the only argument that may be left out.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any key throws at once, while a repeated key simply
                // overwrites the earlier value.
                0 -> backend = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("backend", "backend", reader)
                1 -> {
                    disabled = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("disabled", "disabled", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> eventFilter = jsonFilterConfigAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("eventFilter", "eventFilter", reader)
                3 -> propertyFilter = jsonFilterConfigAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("propertyFilter", "propertyFilter", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD is -1 with bit 1 cleared, so this branch runs only when disabled was present.
        // For example, {"backend":"x","eventFilter":{…},"propertyFilter":{…}} leaves mask0 at -1
        // and goes to the else branch. Required keys that are still missing throw in either
        // branch.
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            JsonEventLoggerConfig(
                backend = backend ?: throw Util.missingProperty("backend", "backend", reader),
                disabled = disabled!!,
                eventFilter = eventFilter ?: throw Util.missingProperty("eventFilter",
                        "eventFilter", reader),
                propertyFilter = propertyFilter ?: throw Util.missingProperty("propertyFilter", "propertyFilter", reader))
        } else {
            // The set bit 1 in mask0 makes this constructor use the declared default for disabled,
            // so the local false passed in does not decide the value; the trailing null fills the
            // marker parameter.
            val localConstructor: Constructor<JsonEventLoggerConfig> = this.constructorRef ?:
                JsonEventLoggerConfig::class.java.getDeclaredConstructor(String::class.java,
                        Boolean::class.javaPrimitiveType, JsonFilterConfig::class.java,
                        JsonFilterConfig::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                backend ?: throw Util.missingProperty("backend", "backend", reader),
                disabled,
                eventFilter ?: throw Util.missingProperty("eventFilter", "eventFilter", reader),
                propertyFilter ?: throw Util.missingProperty("propertyFilter", "propertyFilter", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JsonEventLoggerConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backend")
        stringAdapter.toJson(writer, value.backend)
        writer.name("disabled")
        booleanAdapter.toJson(writer, value.disabled)
        writer.name("eventFilter")
        jsonFilterConfigAdapter.toJson(writer, value.eventFilter)
        writer.name("propertyFilter")
        jsonFilterConfigAdapter.toJson(writer, value.propertyFilter)
        writer.endObject()
    }
}
