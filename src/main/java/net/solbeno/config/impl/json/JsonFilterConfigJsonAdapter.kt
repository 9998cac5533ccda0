/*
 * Converts JsonFilterConfig to and from a JSON object with the keys action and names. fromJson
 * reads keys in any order into locals and skips unknown ones. It builds the object only after the
 * closing brace, so both keys are required. toJson writes both keys in a fixed order.
 */
package net.solbeno.config.impl.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsonFilterConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonFilterConfig>() {
    /**
     * These indexes are the branch numbers in fromJson below, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "names")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "action")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "names")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("JsonFilterConfig").append(')')
        }

    override fun fromJson(reader: JsonReader): JsonFilterConfig {
        var action: String? = null
        var names: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws immediately, while an absent key is caught after
                // endObject as a missing property; a repeated key keeps the last value.
                0 -> action = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("action", "action", reader)
                1 -> names = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("names", "names", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonFilterConfig(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            names = names ?: throw Util.missingProperty("names", "names", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonFilterConfig?) {
        // Only non-null values are written; nullable ones need this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("names")
        listOfStringAdapter.toJson(writer, value.names)
        writer.endObject()
    }
}
