/*
 * Reads and writes EpisodeMetadataResponse as a JSON object whose only recognized key is episodes.
 * Each element goes through the adapter Moshi supplies for EpisodeWithStoryMetadata, wrapped in a
 * parameterized List adapter. Unknown keys are skipped, so extra fields in the input do not stop
 * parsing.
 */
package net.solbeno.models.service.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EpisodeMetadataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeMetadataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("episodes")

    private val listOfEpisodeWithStoryMetadataAdapter:
            JsonAdapter<List<EpisodeWithStoryMetadata>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EpisodeWithStoryMetadata::class.java), emptySet(), "episodes")

    override fun fromJson(reader: JsonReader): EpisodeMetadataResponse {
        var episodes: List<EpisodeWithStoryMetadata>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list and is accepted; only a null value or a
                // missing key is rejected.
                0 -> episodes = listOfEpisodeWithStoryMetadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodes", "episodes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EpisodeMetadataResponse(
            episodes = episodes ?: throw Util.missingProperty("episodes", "episodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EpisodeMetadataResponse?) {
        // toJson refuses null rather than writing a JSON null, so callers that need null output
        // must wrap the adapter with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("episodes")
        listOfEpisodeWithStoryMetadataAdapter.toJson(writer, value_.episodes)
        writer.endObject()
    }

    /**
     * 45 = 21 for the prefix + 23 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("EpisodeMetadataResponse").append(')')
    }
}
