/*
 * Converts JSON objects to and from VerifyPasswordResetResponse values that carry two string
 * tokens. fromJson matches each name against a fixed options table, reads recognised values
 * through one shared String adapter and skips all other names. It then checks that both fields
 * were seen before building the response. toJson writes the same two names in a fixed order, so
 * its output can be read back by fromJson.
 */
package net.solbeno.shortz.authentication.service.model.email.verify

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyPasswordResetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyPasswordResetResponse>() {
    /**
     * selectName returns 0 for accessToken and 1 for refreshToken, and the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun toString(): String {
        // Capacity 49 is 21 characters for the prefix, 27 for the type name and 1 for the closing
        // parenthesis.
        val sb = StringBuilder(49)
        sb.append("GeneratedJsonAdapter(").append("VerifyPasswordResetResponse")
            .append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): VerifyPasswordResetResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    if (accessToken == null) {
                        throw Util.unexpectedNull("accessToken", "accessToken", reader)
                    }
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    if (refreshToken == null) {
                        throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after the whole object is read, and accessToken is checked first,
        // so for input {} only accessToken is reported.
        if (accessToken == null) {
            throw Util.missingProperty("accessToken", "accessToken", reader)
        } else if (refreshToken == null) {
            throw Util.missingProperty("refreshToken", "refreshToken", reader)
        }
        return VerifyPasswordResetResponse(
            accessToken,
            refreshToken
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VerifyPasswordResetResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
