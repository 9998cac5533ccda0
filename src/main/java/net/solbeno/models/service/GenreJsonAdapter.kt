/*
 * Moshi adapter for Genre's two strings, id and label. Reading records in a bitmask which fields
 * were present; with both, the plain constructor runs, otherwise a reflective call to the Kotlin
 * default-argument constructor fills the missing ones with their declared defaults. That
 * constructor is looked up once and then cached.
 */
package net.solbeno.models.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenreJsonAdapter(moshi: Moshi) : JsonAdapter<Genre>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Volatile so a constructor cached by one thread is seen by others; a race only costs a second
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Genre>? = null

    /**
     * 27 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Genre").append(')')
    }

    override fun fromJson(reader: JsonReader): Genre {
        reader.beginObject()
        var id: String? = null
        var label: String? = null
        // Bit n is cleared when constructor parameter n was read; set bits take their defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    // Reading id then label takes mask0 from -1 to 0xfffffffe and then to
                    // 0xfffffffc.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                            "label", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 0 and 1 are both cleared, so both fields were read and the casts
        // hold.
        if (mask0 == 0xfffffffc.toInt()) {
            return Genre(id = id as String, label = label as String)
        } else {
            val localConstructor: Constructor<Genre> = this.constructorRef
                    ?: Genre::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With only id present, mask0 is 0xfffffffe: the set bit 1 makes the constructor use
            // label's default, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(id, label, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Genre?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
