/*
 * Reads and writes Page JSON with Moshi. Moshi constructs it through the @JsonClass annotation on
 * Page, passing the type argument in types. The two Int fields share one Int adapter, and results
 * uses a List adapter built for that type argument. Reading accepts keys in any order and skips
 * unknown ones. It fails on an explicit null, or when any of the three keys is missing.
 */
package net.solbeno.paging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

@Suppress("unused")
class PageJsonAdapter<T>(
    moshi: Moshi, types: Array<Type>
) : JsonAdapter<Page<T>>() {
    init {
        // Page has one type parameter, and types[0] below depends on exactly one Type being given.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * selectName returns an index into this list: 0 for totalResults, 1 for pageIndex, 2 for
     * results, and -1 for any other name.
     */
    private val options =
        JsonReader.Options.of("totalResults", "pageIndex", "results")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "totalResults")

    /**
     * The element type comes from types[0]; for example, types = [String] gives an adapter for
     * List<String>.
     */
    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
        moshi.adapter<List<T>>(Types
            .newParameterizedType(List::class.java, types[0]), emptySet(), "results")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Page").append(')')
    }

    override fun fromJson(reader: JsonReader): Page<T> {
        reader.beginObject()
        var totalResults: Int? = null
        var pageIndex: Int? = null
        var results: List<T>? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value replaces the earlier one; a JSON null for
            // any key throws at once.
            when (reader.selectName(options)) {
                0 -> totalResults = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalResults", "totalResults", reader
                )
                1 -> pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pageIndex", "pageIndex", reader
                )
                2 -> results = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("results", "results", reader)
                -1 -> {
                    // Both the name and its value are skipped, so the reader stays at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-key checks run only after the whole object has been read;
        // {"totalResults":3,"results":[]} fails on pageIndex.
        reader.endObject()
        return Page(
            totalResults = totalResults ?: throw Util.missingProperty("totalResults",
                "totalResults", reader),
            pageIndex = pageIndex ?: throw Util.missingProperty("pageIndex", "pageIndex",
                reader),
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    /**
     * A null Page is rejected here, so callers must use nullSafe() to write null; the fields are
     * always written in this fixed order.
     */
    override fun toJson(writer: JsonWriter, value_: Page<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("totalResults")
        intAdapter.toJson(writer, value_.totalResults)

        writer.name("pageIndex")
        intAdapter.toJson(writer, value_.pageIndex)

        writer.name("results")
        listOfTNullableAnyAdapter.toJson(writer, value_.results)

        writer.endObject()
    }
}
