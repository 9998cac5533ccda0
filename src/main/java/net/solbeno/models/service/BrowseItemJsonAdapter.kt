/*
 * Reads and writes BrowseItem as a seven-field JSON object, and reads nested child items through a
 * List<BrowseItem> adapter taken from the same Moshi instance. fromJson gathers fields into local
 * nullable variables and records in mask0 which of the six masked properties appeared. If all six
 * appeared, it calls the primary constructor. Otherwise it calls a defaults constructor, found by
 * reflection and cached in constructorRef. toJson writes every field back in a fixed order. uuid
 * is required, and an explicit JSON null for any field throws.
 */
package net.solbeno.models.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrowseItemJsonAdapter(moshi: Moshi) : JsonAdapter<BrowseItem>() {
    /**
     * The order matters: selectName returns the index of the matched name in this list, and the
     * when branches in fromJson rely on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "title", "imageUrl",
            "imageMicrothumb", "list", "badges", "isFeatured")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "uuid")

    private val listOfBrowseItemAdapter: JsonAdapter<List<BrowseItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BrowseItem::class.java),
                    emptySet(), "list")

    private val listOfBadgeAdapter: JsonAdapter<List<Badge>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Badge::class.java),
                    emptySet(), "badges")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isFeatured")

    /**
     * Cached across calls. Two threads may both look up the constructor on first use, and each
     * stores the same result.
     */
    @Volatile
    private var constructorRef: Constructor<BrowseItem>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BrowseItem").append(')')
    }

    override fun fromJson(reader: JsonReader): BrowseItem {
        // Starts as false rather than null, so the reflective path never passes null to the
        // primitive boolean parameter when the field is absent.
        var isFeatured: Boolean? = false
        reader.beginObject()
        // Each bit cleared marks a defaulted property that was present in the JSON.
        var mask0 = -1
        var uuid: String? = null
        var title: String? = null
        var imageUrl: String? = null
        var imageMicrothumb: String? = null
        var list: List<BrowseItem>? = null
        var badges: List<Badge>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                    // Clears bit 1. In the same way, imageUrl clears bit 2, imageMicrothumb bit 3,
                    // list bit 4, badges bit 5 and isFeatured bit 6. uuid has no bit.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    imageMicrothumb = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("imageMicrothumb", "imageMicrothumb", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    list = listOfBrowseItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("list", "list", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    badges = listOfBadgeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("badges", "badges", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    isFeatured = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isFeatured", "isFeatured", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 to 6 of -1 gives 0xffffff81, with only bit 0 and bits 7 and up still
        // set. For example, an object with only uuid and title leaves mask0 at 0xfffffffd, so the
        // else branch runs.
        if (mask0 == 0xffffff81.toInt()) {
            // All defaulted properties were present, so the primary constructor can be used.
            return BrowseItem(
                    uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                    title as String,
                    imageUrl as String,
                    imageMicrothumb as String,
                    list as List<BrowseItem>,
                    badges as List<Badge>,
                    isFeatured!!
            )
        } else {
            // This constructor takes the seven values plus the mask and a marker. Bits still set
            // in mask0 make it use BrowseItem's own defaults for those parameters, so the null
            // placeholders for absent fields are replaced.
            val localConstructor: Constructor<BrowseItem> = this.constructorRef
                    ?: BrowseItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, List::class.java, List::class.java,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                    title,
                    imageUrl,
                    imageMicrothumb,
                    list,
                    badges,
                    isFeatured,
                    mask0,
                    null
            )
        }
    }

    /**
     * Every property is written, even when it equals its default. Output read back by fromJson
     * therefore clears all six mask bits and takes the primary-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: BrowseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("imageMicrothumb")
        stringAdapter.toJson(writer, value_.imageMicrothumb)
        writer.name("list")
        listOfBrowseItemAdapter.toJson(writer, value_.list)
        writer.name("badges")
        listOfBadgeAdapter.toJson(writer, value_.badges)
        writer.name("isFeatured")
        booleanAdapter.toJson(writer, value_.isFeatured)
        writer.endObject()
    }
}
