/*
 * Converts a LoginWithEmailResponse to and from a JSON object with two required string keys,
 * accessToken and refreshToken, whose JSON names equal the property names. A single string adapter
 * from Moshi handles both tokens. fromJson scans keys in any order, fails at once on an explicit
 * null and skips unknown keys, and only after endObject does it report a token that never
 * appeared. toJson writes accessToken, then refreshToken.
 */
package net.solbeno.shortz.authentication.service.model.email.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginWithEmailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginWithEmailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accessToken",
        "refreshToken"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "accessToken"
    )

    /**
     * 44 is 21 prefix characters plus 22 for LoginWithEmailResponse plus 1 closing parenthesis,
     * the exact length.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LoginWithEmailResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginWithEmailResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    accessToken = result
                    if (result == null) {
                        throw Util.unexpectedNull("accessToken", "accessToken", reader)
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    refreshToken = result
                    if (result == null) {
                        throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                    }
                }
                -1 -> { // Unknown name, skip it.
                    // An unknown key is discarded name first, then value, which leaves the reader
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both tokens are missing, accessToken is reported first because the arguments are
        // evaluated in order.
        return LoginWithEmailResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginWithEmailResponse?) {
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
