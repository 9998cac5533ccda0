/*
 * Converts the Deeplink object to and from JSON with the keys android and ios, and one shared
 * nullable String adapter reads and writes both values. Reading takes the keys in any order, skips
 * unknown keys and leaves any missing platform null, so {"ios":"x"} gives android = null and ios =
 * "x".
 */
package net.solbeno.marketing.inapp.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `JsonAdapter` for [InAppMessageButtonProperties.Deeplink].
 */
internal class InAppMessageButtonProperties_DeeplinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InAppMessageButtonProperties.Deeplink>() {

    /**
     * selectName returns 0 for android and 1 for ios, which matches the when branches below, so
     * reordering these names would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android", "ios")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "android"
    )

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("InAppMessageButtonProperties.Deeplink")
        append(')')
    }

    override fun fromJson(reader: JsonReader): InAppMessageButtonProperties.Deeplink {
        var android: String? = null
        var ios: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> android = nullableStringAdapter.fromJson(reader)
                1 -> ios = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InAppMessageButtonProperties.Deeplink(
            android = android,
            ios = ios
        )
    }

    override fun toJson(writer: JsonWriter, value_: InAppMessageButtonProperties.Deeplink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written even when their values are null.
        writer.beginObject()
        writer.name("android")
        nullableStringAdapter.toJson(writer, value_.android)
        writer.name("ios")
        nullableStringAdapter.toJson(writer, value_.ios)
        writer.endObject()
    }
}
