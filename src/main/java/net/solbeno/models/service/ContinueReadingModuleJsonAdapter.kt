/*
 * Converts ContinueReadingModule to and from a two-field JSON object. fromJson reads id and title
 * in any order, skips unknown names, and builds the object only after endObject. toJson writes
 * both fields back in a fixed order through one shared String adapter.
 */
package net.solbeno.models.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContinueReadingModuleJsonAdapter(moshi: Moshi) : JsonAdapter<ContinueReadingModule>() {
    /**
     * Index 0 maps to id and index 1 to title in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ContinueReadingModule").append(')')
    }

    /**
     * Both fields are required. An explicit JSON null throws as soon as it is read, while a
     * missing field throws only after the whole object is consumed. No bitmask is kept because
     * neither constructor parameter has a default.
     */
    override fun fromJson(reader: JsonReader): ContinueReadingModule {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContinueReadingModule(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContinueReadingModule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
