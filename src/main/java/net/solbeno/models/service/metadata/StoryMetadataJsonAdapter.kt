/*
 * Converts StoryMetadata to and from a JSON object with five string keys. fromJson reads each
 * known key into a local and clears that field's bit in an int mask. The mask then picks between
 * the primary constructor and a reflective defaults constructor, which is cached in a volatile
 * field. toJson writes the five fields in a fixed order.
 */
package net.solbeno.models.service.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoryMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoryMetadata>() {
    /**
     * The key order here sets the indices that selectName returns, so it must stay in step with
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid",
        "title", "description", "imageUrl", "imageMicrothumb")

    /**
     * One non-null String adapter serves every field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "uuid")

    /**
     * The reflective lookup is cached here, and concurrent first calls may each perform it.
     */
    @Volatile
    private var constructorRef: Constructor<StoryMetadata>? = null

    /**
     * Capacity 35 equals the built text: 21 chars of prefix, 13 of the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("StoryMetadata").append(')')
    }

    override fun fromJson(reader: JsonReader): StoryMetadata {
        var uuid: String? = null
        var title: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var imageMicrothumb: String? = null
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
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                        "uuid", reader)
                    mask = mask and 0xffffffff.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    // Clears bit 1; title, description, imageUrl and imageMicrothumb use bits 1 to
                    // 4 in parameter order.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    imageMicrothumb = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("imageMicrothumb", "imageMicrothumb", reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 has bits 1 to 4 cleared, so this branch runs only when all four of those keys
        // were read. If imageUrl is missing, bit 3 stays set and the mask is 0xffffffe9, so the
        // else branch passes the mask to the bitmask constructor.
        if (mask == 0xffffffe1.toInt()) {
            // No bit for uuid is tested, so its presence is checked separately and a missing key
            // raises missingProperty.
            val uuidNonNull = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
            return StoryMetadata(uuidNonNull, title as String, description as String, imageUrl as String,
                imageMicrothumb as String)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<StoryMetadata> =
                this.constructorRef ?: StoryMetadata::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in the mask tell the constructor which parameters take their defaults, and
            // the trailing null fills the marker slot.
            return localConstructor.newInstance(uuid ?: throw Util.missingProperty("uuid", "uuid",
                reader), title, description, imageUrl,
                imageMicrothumb, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoryMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("imageMicrothumb")
        stringAdapter.toJson(writer, value_.imageMicrothumb)
        writer.endObject()
    }
}
