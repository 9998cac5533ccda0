/*
 * Converts EventTriggerSetting to and from JSON through Moshi's streaming reader and writer. The
 * options table maps incoming key names to indices, and fromJson dispatches on that index. The
 * Long and Int delegate adapters are taken from the given Moshi once, at construction, and reused
 * on every call. Reading tolerates unknown or missing keys, while writing always emits all three
 * names.
 */
package net.solbeno.marketing.campaign.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EventTriggerSettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventTriggerSetting>() {

    private val options: JsonReader.Options = JsonReader.Options.of("initialDelaySeconds", "frequencyCapSeconds", "maxImpressions")

    /**
     * A single Long adapter serves both Long properties.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "initialDelaySeconds")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxImpressions")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EventTriggerSetting").append(')')
    }

    override fun fromJson(reader: JsonReader): EventTriggerSetting {
        var initialDelaySeconds: Long? = null
        var frequencyCapSeconds: Long? = null
        var maxImpressions: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options (0 to 2), or -1 for a name not in
            // the table.
            when (reader.selectName(options)) {
                0 -> initialDelaySeconds = nullableLongAdapter.fromJson(reader)
                1 -> frequencyCapSeconds = nullableLongAdapter.fromJson(reader)
                2 -> maxImpressions = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped first because a -1 from selectName leaves it
                    // unconsumed; skipValue then discards the whole value, including nested
                    // objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared stay null, so {} yields an all-null setting; a repeated key
        // keeps its last value.
        return EventTriggerSetting(
            initialDelaySeconds = initialDelaySeconds,
            frequencyCapSeconds = frequencyCapSeconds,
            maxImpressions = maxImpressions
        )
    }

    override fun toJson(writer: JsonWriter, value: EventTriggerSetting?) {
        // A null value is rejected here; nullable callers must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("initialDelaySeconds")
        nullableLongAdapter.toJson(writer, value.initialDelaySeconds)

        writer.name("frequencyCapSeconds")
        nullableLongAdapter.toJson(writer, value.frequencyCapSeconds)

        writer.name("maxImpressions")
        nullableIntAdapter.toJson(writer, value.maxImpressions)
        writer.endObject()
    }
}
