/*
 * Parses and writes EpisodeWithStoryMetadata as a JSON object with two required keys, meta and
 * story, and hands each value to the Moshi adapter for its own type. The Kotlin property episode
 * is stored under the JSON name meta, so error messages name both. The keys may arrive in either
 * order. Both locals stay null until their key is seen, and they are checked together only after
 * endObject.
 */
package net.solbeno.models.service.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EpisodeWithStoryMetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<EpisodeWithStoryMetadata>() {
    /**
     * Index 0 is meta and index 1 is story; reordering these strings would swap which branch
     * handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("meta", "story")

    private val episodeMetadataAdapter: JsonAdapter<EpisodeMetadata> =
        moshi.adapter(EpisodeMetadata::class.java, emptySet(), "episode")

    private val storyMetadataAdapter: JsonAdapter<StoryMetadata> =
        moshi.adapter(StoryMetadata::class.java, emptySet(), "story")

    override fun fromJson(reader: JsonReader): EpisodeWithStoryMetadata {
        var episode: EpisodeMetadata? = null
        var story: StoryMetadata? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    episode = episodeMetadataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("episode", "meta", reader)
                1 ->
                    story = storyMetadataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("story", "story", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With the JSON {"story":{...}} alone, story is set but episode stays null, so
        // construction throws missingProperty for episode/meta.
        return EpisodeWithStoryMetadata(
            episode = episode ?: throw Util.missingProperty("episode", "meta", reader),
            story = story ?: throw Util.missingProperty("story", "story", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EpisodeWithStoryMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written as meta and then story, the same order as in the options table.
        writer.name("meta")
        episodeMetadataAdapter.toJson(writer, value_.episode)
        writer.name("story")
        storyMetadataAdapter.toJson(writer, value_.story)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("EpisodeWithStoryMetadata").append(')')
    }
}
