/*
 * Converts EpisodeMetadataRequest to and from a JSON object with the single key episodeUuids, and
 * hands the array itself to a Moshi list-of-strings adapter. fromJson accepts the key anywhere in
 * the object, keeps the last value if the key repeats, and skips unknown keys. toJson writes the
 * one key back.
 */
package net.solbeno.models.service.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EpisodeMetadataRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeMetadataRequest>() {
    /**
     * Matching names against this table makes selectName return 0 for episodeUuids and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("episodeUuids")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "episodeUuids")

    override fun fromJson(reader: JsonReader): EpisodeMetadataRequest {
        var episodeUuids: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once, while an absent key fails only after the whole
                // object has been read.
                0 -> episodeUuids = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodeUuids", "episodeUuids", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EpisodeMetadataRequest(
            episodeUuids = episodeUuids ?: throw Util.missingProperty("episodeUuids", "episodeUuids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EpisodeMetadataRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("episodeUuids")
        listOfStringAdapter.toJson(writer, value_.episodeUuids)
        writer.endObject()
    }

    /**
     * The capacity of 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("EpisodeMetadataRequest").append(')')
    }
}
