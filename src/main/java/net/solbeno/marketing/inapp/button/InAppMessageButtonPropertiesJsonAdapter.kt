/*
 * Converts InAppMessageButtonProperties to and from a JSON object with the keys buttonId and
 * deeplink. The string field goes through a nullable String adapter, and the nested object goes
 * through the Deeplink adapter, both taken from the same Moshi instance. Reading accepts the keys
 * in any order, skips unknown keys and leaves absent keys null. Writing emits both keys.
 */
package net.solbeno.marketing.inapp.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `JsonAdapter` for [InAppMessageButtonProperties].
 */
internal class InAppMessageButtonPropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InAppMessageButtonProperties>() {

    /**
     * The position of each name here is what selectName returns, so the 0 and 1 branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buttonId", "deeplink")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "buttonId"
    )

    private val nullableDeeplinkAdapter: JsonAdapter<InAppMessageButtonProperties.Deeplink?> =
        moshi.adapter(InAppMessageButtonProperties.Deeplink::class.java, emptySet(), "deeplink")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("InAppMessageButtonProperties")
        append(')')
    }

    /**
     * If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): InAppMessageButtonProperties {
        var buttonId: String? = null
        var deeplink: InAppMessageButtonProperties.Deeplink? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> buttonId = nullableStringAdapter.fromJson(reader)
                1 -> deeplink = nullableDeeplinkAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InAppMessageButtonProperties(
            buttonId = buttonId,
            deeplink = deeplink
        )
    }

    override fun toJson(writer: JsonWriter, value_: InAppMessageButtonProperties?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written even when the matching field is null.
        writer.beginObject()
        writer.name("buttonId")
        nullableStringAdapter.toJson(writer, value_.buttonId)
        writer.name("deeplink")
        nullableDeeplinkAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }
}
