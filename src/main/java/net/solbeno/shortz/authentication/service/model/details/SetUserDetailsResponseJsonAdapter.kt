/*
 * Converts SetUserDetailsResponse to and from a JSON object with two required string fields.
 * fromJson matches each key against the options table and stores its value in a nullable local,
 * then builds the object only after the closing brace, so key order in the input does not matter.
 * toJson writes both fields in a fixed order. One string adapter, taken from the Moshi instance at
 * construction, serves both fields.
 */
package net.solbeno.shortz.authentication.service.model.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SetUserDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SetUserDetailsResponse>() {

    /**
     * Index order must match the when branches in fromJson: 0 is accessToken and 1 is
     * refreshToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * The capacity is the exact length: 21 characters for the prefix, 22 for the class name and 1
     * for the bracket gives 44.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SetUserDetailsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SetUserDetailsResponse {
        var accessToken: String? = null
        var refreshToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here instead of counting as absent.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accessToken", "accessToken", reader
                )
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "refreshToken", "refreshToken", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps its last value, and a key that never appears throws here
        // once the object has been fully read.
        return SetUserDetailsResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetUserDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always has both keys, accessToken first.
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
