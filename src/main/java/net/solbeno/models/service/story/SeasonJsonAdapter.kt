/*
 * Converts Season objects to and from JSON with Moshi, reading title and episodes in any key order
 * and skipping unknown keys. A one-bit mask records whether title appeared. If it did, Season is
 * built directly; otherwise it is built through a cached reflective constructor that applies
 * title's default. episodes is required on both paths, and explicit nulls for either key are
 * rejected.
 */
package net.solbeno.models.service.story

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SeasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Season>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "episodes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "title"
    )

    private val listOfEpisodePreviewAdapter: JsonAdapter<List<EpisodePreview>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EpisodePreview::class.java),
            emptySet(), "episodes"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(Season)"
    }

    override fun fromJson(reader: JsonReader): Season {
        // Only bit 0, for title, is ever cleared, so -2 means title was read and -1 means it was
        // absent.
        var mask0 = -1
        var title: String? = null
        var episodes: List<EpisodePreview>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title", "title",
                            reader
                        )
                    mask0 = mask0 and 0x000001.inv()
                }
                1 -> {
                    // No mask bit is cleared for episodes because it has no default; if it is
                    // absent, that is caught when the object is built.
                    episodes =
                        listOfEpisodePreviewAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull(
                                "episodes",
                                "episodes", reader
                            )
                }
            }
        }
        reader.endObject()
        // On this path title is already non-null, so the empty-string fallback is never used.
        if (mask0 == -2) { // the defaulted title was present
            return Season(
                title = title ?: "",
                episodes =
                episodes ?: throw Util.missingProperty("episodes", "episodes", reader)
            )
        } else {
            // Example: {"episodes": []} leaves mask0 at -1, so title goes in as null and the
            // constructor substitutes its default empty string.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Season> = this.constructorRef ?:
                    Season::class.java.getDeclaredConstructor(
                        String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                title, episodes ?: throw Util.missingProperty("episodes", "episodes", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Always writes both keys, including title when it is empty.
     */
    override fun toJson(writer: JsonWriter, value_: Season?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("episodes")
        listOfEpisodePreviewAdapter.toJson(writer, value_.episodes)
        writer.endObject()
    }

    /**
     * Declared last, but it is only read inside fromJson after construction, so it is always
     * initialized when used.
     */
    @Volatile
    private var constructorRef: Constructor<Season>? = null
}
