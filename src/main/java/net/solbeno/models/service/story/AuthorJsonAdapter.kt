/*
 * Converts Author to and from a JSON object with the keys id and name. fromJson stores each string
 * it reads and clears bit 0 for id or bit 1 for name. When both were read it calls the constructor
 * directly. Otherwise it calls the reflective defaults constructor, cached across calls, with the
 * mask.
 */
package net.solbeno.models.service.story

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Author>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "uuid")

    @Volatile
    private var constructorRef: Constructor<Author>? = null

    /**
     * Capacity 28: 21 prefix chars, 6 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Author").append(')')
    }

    override fun fromJson(reader: JsonReader): Author {
        var uuid: String? = null
        var name: String? = null
        // Each cleared bit marks a parameter with a default value that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The JSON key is id, but errors report the property name uuid, matching the
                    // @Json mapping.
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                        "id", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits are cleared. With only id present the mask is 0xfffffffd and
        // bit 1 stays set, so the defaults constructor supplies name.
        return if (mask == 0xfffffffc.toInt()) {
            Author(uuid as String, name as String)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Author> =
                this.constructorRef ?: Author::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The null fills the marker parameter, and set mask bits select default values.
            localConstructor.newInstance(uuid, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Author?) {
        // A null value throws; use nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
