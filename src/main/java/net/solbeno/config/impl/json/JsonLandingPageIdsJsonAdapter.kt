/*
 * Converts JsonLandingPageIds to and from JSON, storing the Kotlin property default under the key
 * landingPageId. fromJson records in mask0 which of the three keys appeared. When all three did,
 * it calls the constructor directly. Otherwise it uses a cached reflective default-argument
 * constructor, so each absent value takes its declared default. toJson always writes all three
 * keys, including empty strings.
 */
package net.solbeno.config.impl.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonLandingPageIdsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonLandingPageIds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("landingPageId", "male", "female")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "default")

    @Volatile
    private var constructorRef: Constructor<JsonLandingPageIds>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("JsonLandingPageIds").append(')')
        }

    override fun fromJson(reader: JsonReader): JsonLandingPageIds {
        var default: String? = null
        var male: String? = null
        var female: String? = null
        // Bit 0 stands for landingPageId, bit 1 for male and bit 2 for female; a bit is cleared
        // when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here, and the error reports both the property name
                    // default and the JSON name landingPageId.
                    default = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("default", "landingPageId", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    male = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("male", "male", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    female = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("female", "female", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -1 with bits 0 to 2 cleared, meaning all three keys were present. For
        // {"male":"m"}, only bit 1 is cleared, so the else branch builds the object with male set
        // to "m" and the other two taken from their "" defaults.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            JsonLandingPageIds(
                default = default!!,
                male = male!!,
                female = female!!
            )
        } else {
            val localConstructor: Constructor<JsonLandingPageIds> = this.constructorRef ?:
                JsonLandingPageIds::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                        }
            // Locals that are still null for absent keys are passed as they are; the set mask bits
            // make the constructor replace them with defaults, and the final null fills the marker
            // parameter.
            localConstructor.newInstance(default, male, female, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: JsonLandingPageIds?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("landingPageId")
        stringAdapter.toJson(writer, value.default)
        writer.name("male")
        stringAdapter.toJson(writer, value.male)
        writer.name("female")
        stringAdapter.toJson(writer, value.female)
        writer.endObject()
    }
}
