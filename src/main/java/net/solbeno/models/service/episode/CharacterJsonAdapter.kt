/*
 * Converts Character objects to and from JSON objects with Moshi. fromJson matches keys to options
 * by index and records in a bitmask which defaulted parameters appeared. If all of them did, it
 * calls the constructor directly. Otherwise it uses a cached constructor that takes the mask, so
 * Kotlin fills in the defaults. toJson writes all seven keys back in the same order.
 */
package net.solbeno.models.service.episode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class CharacterJsonAdapter(moshi: Moshi) : JsonAdapter<Character>() {

    /**
     * Holds the mask-taking constructor once the first fromJson needing it has looked it up; being
     * volatile, a lookup stored by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<Character>? = null
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val alignmentTypeAdapter: JsonAdapter<AlignmentType>

    init {
        // The position of each name here is the index selectName returns in fromJson, so
        // reordering this list must be matched in the when branches.
        options = JsonReader.Options.of(
            "id",
            "name",
            "color",
            "alignment",
            "avatarUrl",
            "avatarMicrothumb",
            "letterPlaceholder"
        )
        // One String adapter is shared by all six String fields, both when reading and when
        // writing.
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "uuid")
        alignmentTypeAdapter = moshi.adapter(
            AlignmentType::class.java,
            emptySet(),
            "alignment"
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Character" + ')'
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Character {
        var uuid: String? = null
        var name: String? = null
        var color: String? = null
        var alignment: AlignmentType? = null
        var avatarUrl: String? = null
        var avatarMicrothumb: String? = null
        var letterPlaceholder: String? = null
        // A set bit means the matching constructor parameter falls back to its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a key seen twice is
            // simply read again, so its last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    uuid = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected rather than replaced by the default; only
                    // an absent key falls back to it.
                    if (uuid == null) {
                        throw Util.unexpectedNull("uuid", "id", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    color = stringAdapter.fromJson(reader)
                    if (color == null) {
                        throw Util.unexpectedNull("color", "color", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // Alignment clears no bit: it has no default, so its absence is caught after the
                // loop instead.
                3 -> {
                    alignment = alignmentTypeAdapter.fromJson(reader)
                    if (alignment == null) {
                        throw Util.unexpectedNull("alignment", "alignment", reader)
                    }
                }
                4 -> {
                    avatarUrl = stringAdapter.fromJson(reader)
                    if (avatarUrl == null) {
                        throw Util.unexpectedNull("avatarUrl", "avatarUrl", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    avatarMicrothumb = stringAdapter.fromJson(reader)
                    if (avatarMicrothumb == null) {
                        throw Util.unexpectedNull("avatarMicrothumb", "avatarMicrothumb", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    letterPlaceholder = stringAdapter.fromJson(reader)
                    if (letterPlaceholder == null) {
                        throw Util.unexpectedNull(
                            "letterPlaceholder",
                            "letterPlaceholder",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xffffff88 exactly when all six defaulted keys appeared, leaving only bit 3 and
        // the high bits set; with only id missing, for example, the mask is 0xffffff89 and the
        // else branch runs.
        if (mask0 == 0xffffff88.toInt()) {
            return Character(
                uuid!!,
                name!!,
                color!!,
                alignment ?: throw Util.missingProperty(
                    "alignment",
                    "alignment",
                    reader
                ),
                avatarUrl!!,
                avatarMicrothumb!!,
                letterPlaceholder!!
            )
        } else {
            // Passing the mask makes the constructor use defaults for every set bit, so the nulls
            // given for missing fields are not used in those positions; the final null fills the
            // marker parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: Character::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                AlignmentType::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // A missing alignment key throws in either branch, since the mask never records it.
            return localConstructor.newInstance(
                uuid,
                name,
                color,
                alignment ?: throw Util.missingProperty(
                    "alignment",
                    "alignment",
                    reader
                ),
                avatarUrl,
                avatarMicrothumb,
                letterPlaceholder,
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Character?) {
        // A null Character is refused here; writing nullable values needs the adapter wrapped with
        // nullSafe(), as the message says.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every field is written, defaults included, in the same order as options, so a round trip
        // keeps all seven keys.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("alignment")
        alignmentTypeAdapter.toJson(writer, value.alignment)
        writer.name("avatarUrl")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.name("avatarMicrothumb")
        stringAdapter.toJson(writer, value.avatarMicrothumb)
        writer.name("letterPlaceholder")
        stringAdapter.toJson(writer, value.letterPlaceholder)
        writer.endObject()
    }
}
