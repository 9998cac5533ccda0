/*
 * Converts StoryPromoItem objects to and from JSON objects with Moshi, handing each field to an
 * adapter obtained from the Moshi instance at construction. fromJson reads keys in any order into
 * nullable locals and rejects explicit nulls. It also records in a bit mask which defaultable
 * properties were present. When all ten defaultable properties appear it calls the primary
 * constructor; otherwise it calls the synthetic defaults constructor through reflection, passing
 * the mask so absent ones take their defaults. The reflected constructor is cached in a volatile
 * field shared across calls, and toJson writes all twelve properties in a fixed order.
 */
package net.solbeno.models.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import net.solbeno.models.service.story.Author
import java.lang.reflect.Constructor

class StoryPromoItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoryPromoItem>() {
    /**
     * The order of these names fixes the indexes selectName returns in fromJson, so reordering
     * them requires renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "description",
        "thumbImageUrl",
        "thumbImageMicrothumb",
        "coverImageUrl",
        "coverImageMicrothumb",
        "status",
        "authors",
        "types",
        "tags",
        "firstChapterId"
    )

    /**
     * One String adapter serves all eight String properties, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val storyStatusAdapter: JsonAdapter<StoryStatus> = moshi.adapter(
        StoryStatus::class.java,
        emptySet(),
        "status"
    )

    /**
     * Lists need a parameterized type so that Moshi resolves an adapter for the element type, here
     * Author.
     */
    private val listOfAuthorAdapter: JsonAdapter<List<Author>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Author::class.java),
        emptySet(),
        "authors"
    )

    private val listOfStoryTypeAdapter: JsonAdapter<List<StoryType>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, StoryType::class.java),
        emptySet(),
        "types"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "tags"
    )

    /**
     * Caches the synthetic defaults constructor after its first lookup, and volatile makes the
     * stored reference visible to other threads. Two threads may both look it up before either
     * stores it, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<StoryPromoItem>? = null

    /**
     * Produces GeneratedJsonAdapter(StoryPromoItem); 36 is only the initial capacity of the
     * builder.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StoryPromoItem").append(')') }

    override fun fromJson(reader: JsonReader): StoryPromoItem {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var thumbImageUrl: String? = null
        var thumbImageMicrothumb: String? = null
        var coverImageUrl: String? = null
        var coverImageMicrothumb: String? = null
        var status: StoryStatus? = null
        var authors: List<Author>? = null
        var types: List<StoryType>? = null
        var tags: List<String>? = null
        var firstChapterId: String? = null
        // Bits 1 to 10 stand for the defaultable properties title through tags in options order,
        // and a set bit means absent. Reading a property clears its bit. id and firstChapterId
        // have no bit because they are required.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options, or -1 for any other key.
            // A repeated key overwrites the earlier value, and its bit is already clear.
            when (reader.selectName(options)) {
                // A JSON null for any property throws here instead of being treated as absent.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 ->  {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                            reader)
                    // Clears bit 1, so starting from -1 the mask becomes 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
                            "description", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    thumbImageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("thumbImageUrl",
                            "thumbImageUrl", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    thumbImageMicrothumb = stringAdapter.fromJson(reader) ?: throw unexpectedNull("thumbImageMicrothumb",
                            "thumbImageMicrothumb", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    coverImageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("coverImageUrl",
                            "coverImageUrl", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    coverImageMicrothumb = stringAdapter.fromJson(reader) ?: throw unexpectedNull("coverImageMicrothumb", "coverImageMicrothumb", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    status = storyStatusAdapter.fromJson(reader) ?: throw unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    authors = listOfAuthorAdapter.fromJson(reader) ?: throw unexpectedNull("authors",
                            "authors", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    types = listOfStoryTypeAdapter.fromJson(reader) ?: throw unexpectedNull("types_",
                            "types", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    tags = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("tags", "tags",
                            reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                // Like id, firstChapterId clears no bit, and its absence is caught only after the
                // loop.
                11 -> firstChapterId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstChapterId", "firstChapterId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff801 is -1 with bits 1 to 10 cleared, meaning every defaultable property was read
        // with a non-null value before the casts below. If only title was missing, bit 1 stays
        // set, mask0 is 0xfffff803, and the reflective path runs instead.
        if (mask0 == 0xfffff801.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return StoryPromoItem(
                    id = id ?: throw missingProperty("id", "id", reader),
                    title = title as String,
                    description = description as String,
                    thumbImageUrl = thumbImageUrl as String,
                    thumbImageMicrothumb = thumbImageMicrothumb as String,
                    coverImageUrl = coverImageUrl as String,
                    coverImageMicrothumb = coverImageMicrothumb as String,
                    status = status as StoryStatus,
                    authors = authors as List<Author>,
                    types = types as List<StoryType>,
                    tags = tags as List<String>,
                    firstChapterId = firstChapterId ?: throw missingProperty("firstChapterId",
                            "firstChapterId", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef ?: StoryPromoItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    StoryStatus::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
                    // Each bit still set in mask0 makes the synthetic constructor use that
                    // property's default in place of the null passed for it. The trailing null
                    // fills the DefaultConstructorMarker slot. A missing id or firstChapterId
                    // throws before the call.
                    return localConstructorRef.newInstance(
                    id ?: throw missingProperty("id", "id", reader),
                    title,
                    description,
                    thumbImageUrl,
                    thumbImageMicrothumb,
                    coverImageUrl,
                    coverImageMicrothumb,
                    status,
                    authors,
                    types,
                    tags,
                    firstChapterId ?: throw missingProperty("firstChapterId", "firstChapterId", reader),
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Writes every property, including values equal to their defaults, in the same order as
     * options.
     */
    override fun toJson(writer: JsonWriter, value_: StoryPromoItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("thumbImageUrl")
        stringAdapter.toJson(writer, value_.thumbImageUrl)
        writer.name("thumbImageMicrothumb")
        stringAdapter.toJson(writer, value_.thumbImageMicrothumb)
        writer.name("coverImageUrl")
        stringAdapter.toJson(writer, value_.coverImageUrl)
        writer.name("coverImageMicrothumb")
        stringAdapter.toJson(writer, value_.coverImageMicrothumb)
        writer.name("status")
        storyStatusAdapter.toJson(writer, value_.status)
        writer.name("authors")
        listOfAuthorAdapter.toJson(writer, value_.authors)
        writer.name("types")
        listOfStoryTypeAdapter.toJson(writer, value_.types)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value_.tags)
        writer.name("firstChapterId")
        stringAdapter.toJson(writer, value_.firstChapterId)
        writer.endObject()
    }
}
