/*
 * Moshi adapter for ConfigResponse: reading accepts one required name, variants, decoded by a
 * List<VariantForUser> adapter, and skips every other name; writing emits just that list.
 */
package net.solbeno.marketing.campaign.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigResponse>() {
    private val options = JsonReader.Options.of("variants")

    private val listOfVariantForUserAdapter = moshi.adapter<List<VariantForUser>>(
            Types.newParameterizedType(List::class.java, VariantForUser::class.java),
            emptySet(), "variants")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ConfigResponse)"
    }

    override fun fromJson(reader: JsonReader): ConfigResponse {
        reader.beginObject()
        var variants: List<VariantForUser>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated variants name is read again and the last value wins; JSON null fails
                // here with unexpectedNull, while an empty array gives an empty list.
                0 -> variants = listOfVariantForUserAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("variants", "variants", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without variants, such as {}, throws missingProperty.
        return ConfigResponse(
                variants = variants ?: throw Util.missingProperty("variants", "variants", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigResponse?) {
        if (value_ == null) {
            // Null is refused; nullSafe() wraps the adapter to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("variants")
        listOfVariantForUserAdapter.toJson(writer, value_.variants)
        writer.endObject()
    }
}
