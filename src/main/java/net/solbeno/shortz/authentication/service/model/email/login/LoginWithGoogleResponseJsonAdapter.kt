/*
 * Converts the login token response between JSON and LoginWithGoogleResponse using Moshi's
 * streaming reader and writer. fromJson walks the object once and matches each key against a fixed
 * option table. It holds both tokens in locals and builds the object only after the closing brace.
 * toJson writes both fields in a fixed order. One String adapter, taken from the Moshi instance at
 * construction, serves both fields.
 */
package net.solbeno.shortz.authentication.service.model.email.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * {
 *     "refreshToken": "string",
 *     "accessToken": "string"
 * }
 * ```
 */
class LoginWithGoogleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginWithGoogleResponse>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 for "accessToken" and 1 for
     * "refreshToken". Reordering it means changing the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accessToken",
        "refreshToken"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "accessToken"
    )

    public override fun toString(): String = "GeneratedJsonAdapter(LoginWithGoogleResponse)"

    public override fun fromJson(reader: JsonReader): LoginWithGoogleResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null under a known key fails at once with unexpectedNull. A key
                // that is absent is reported later, after the loop.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accessToken",
                    "accessToken",
                    reader
                )
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "refreshToken",
                    "refreshToken",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // extra fields of any shape are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here. A duplicate key overwrites the earlier one, so
        // {"accessToken":"a","accessToken":"b","refreshToken":"r"} yields accessToken "b".
        return LoginWithGoogleResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
                reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                "refreshToken", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LoginWithGoogleResponse?) {
        if (value_ == null) {
            // Callers that need to write null must wrap the adapter with nullSafe(), which emits
            // JSON null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key order is always accessToken, then refreshToken, whatever the order was in
        // the input.
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
