/*
 * Converts EpisodePreview objects to and from JSON objects with Moshi, mapping the JSON key "id"
 * to the uuid property. fromJson reads keys in any order through the options table, skips unknown
 * keys and rejects explicit nulls. It also records in a bit mask which of the properties that have
 * defaults appeared. It then either calls the primary constructor directly or, when any of those
 * were absent, calls a cached reflective constructor that takes the mask. toJson always writes all
 * eight keys in a fixed order, and the cached constructor is the only state kept between calls.
 */
package net.solbeno.models.service.story

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EpisodePreviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EpisodePreview>() {
    @Volatile
    private var constructorRef: Constructor<EpisodePreview>? = null

    /**
     * selectName returns a key's index in this list, so the branches in fromJson depend on this
     * order; unlisted keys yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "description",
        "imageUrl",
        "imageMicrothumb",
        "locked",
        "numMessages",
        "shortzcasts",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "locked",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "numMessages",
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(EpisodePreview)"
    }

    override fun fromJson(reader: JsonReader): EpisodePreview {
        // Starts with every bit set, and each property with a default clears its own bit when read
        // (title is bit 1 through shortzcasts at bit 7); bit 0, for uuid, is never cleared.
        var mask0 = -1
        var uuid: String? = null
        var title: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var imageMicrothumb: String? = null
        // These three start as false and 0 rather than null, so that when their keys are absent
        // the reflective call can still unbox them into primitive parameters; their mask bits stay
        // set in that case.
        var locked: Boolean? = false
        var numMessages: Int? = 0
        var shortzcasts: Boolean? = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // An unknown key is consumed together with its value so the loop can move on
                    // to the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws a JsonDataException naming property uuid and key id; a
                    // repeated key simply overwrites the earlier value.
                    uuid = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "uuid",
                            "id",
                            reader
                        )
                }

                1 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull(
                                "title",
                                "title",
                                reader
                            )
                    mask0 = mask0 and 0x000002.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "description",
                            "description",
                            reader
                        )
                    mask0 = mask0 and 0x000004.inv()
                }
                3 -> {
                    imageUrl =
                        stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull(
                                "imageUrl",
                                "imageUrl", reader
                            )
                    mask0 = mask0 and 0x000008.inv()
                }
                4 -> {
                    imageMicrothumb = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "imageMicrothumb",
                            "imageMicrothumb",
                            reader
                        )
                    mask0 = mask0 and 0x000010.inv()
                }

                5 -> {
                    locked = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "locked",
                            "locked",
                            reader
                        )
                    mask0 = mask0 and 0x000020.inv()
                }

                6 -> {
                    numMessages = intAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "numMessages",
                            "numMessages",
                            reader
                        )
                    mask0 = mask0 and 0x000040.inv()
                }
                7 -> {
                    shortzcasts = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "shortzcasts",
                            "shortzcasts",
                            reader
                        )
                    mask0 = mask0 and 0x000080.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 to 7 turns -1 into 0xFFFFFF01, which is -255; each !! below then holds
        // because each of those variables was set from a non-null read.
        if (mask0 == -255) { // every property with a default value was present
            return EpisodePreview(
                uuid = uuid ?: throw Util.missingProperty(
                    "uuid",
                    "id", reader
                ),
                title = title!!,
                description = description!!,
                imageUrl = imageUrl!!,
                imageMicrothumb = imageMicrothumb!!,
                locked = locked!!,
                numMessages = numMessages!!,
                shortzcasts = shortzcasts!!,
            )
        } else {
            // Example: a body with only id and title leaves mask0 at -3, so this path passes null
            // for the absent strings, and the constructor takes defaults for every parameter whose
            // bit is still set.
            @Suppress("UNCHECKED_CAST") val localConstructor =
                constructorRef ?: EpisodePreview::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // Arguments follow the looked-up parameter list: the eight properties, then the mask
            // as the int and null for the marker; a missing id still throws here.
            return localConstructor.newInstance(
                uuid ?: throw Util.missingProperty(
                    "uuid", "id", reader
                ),
                title,
                description,
                imageUrl,
                imageMicrothumb,
                locked,
                numMessages,
                shortzcasts,
                mask0, /* DefaultConstructorMarker */
                null
            )
        }
    }

    /**
     * Writes every property even when it equals a default, so the output always has all eight keys
     * and reading it back takes the direct constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: EpisodePreview?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.uuid)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)

        writer.name("imageMicrothumb")
        stringAdapter.toJson(writer, value_.imageMicrothumb)

        writer.name("locked")
        booleanAdapter.toJson(writer, value_.locked)

        writer.name("numMessages")
        intAdapter.toJson(writer, value_.numMessages)

        writer.name("shortzcasts")
        booleanAdapter.toJson(writer, value_.shortzcasts)

        writer.endObject()
    }
}
