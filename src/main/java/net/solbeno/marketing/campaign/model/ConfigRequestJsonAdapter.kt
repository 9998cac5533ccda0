/*
 * Moshi adapter for ConfigRequest: reading walks the object's names, matches them against the two
 * known ones, hands values to a String adapter and a Map<String, Any> adapter, and skips anything
 * else; writing emits both fields in a fixed order.
 */
package net.solbeno.marketing.campaign.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfigRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigRequest>() {
    /**
     * selectName returns 0 for appId, 1 for userProperties and -1 for any other name.
     */
    private val options = JsonReader.Options.of("appId", "userProperties")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "appId")
    private val mapOfStringAnyAdapter = moshi.adapter<Map<String, Any>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "userProperties")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ConfigRequest)"
    }

    override fun fromJson(reader: JsonReader): ConfigRequest {
        reader.beginObject()
        var appId: String? = null
        var userProperties: Map<String, Any>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, unlike an absent name,
                // which fails after the object with missingProperty.
                0 -> appId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appId", "appId", reader)
                1 -> userProperties = mapOfStringAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userProperties", "userProperties", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required: {"appId":"a"} reaches here with userProperties null and throws
        // missingProperty.
        return ConfigRequest(
                appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
                userProperties = userProperties ?: throw Util.missingProperty("userProperties", "userProperties", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigRequest?) {
        if (value_ == null) {
            // A null value is refused; wrapping the adapter with nullSafe() writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("userProperties")
        mapOfStringAnyAdapter.toJson(writer, value_.userProperties)
        writer.endObject()
    }
}
