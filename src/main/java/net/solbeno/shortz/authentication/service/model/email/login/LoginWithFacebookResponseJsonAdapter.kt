/*
 * Converts a LoginWithFacebookResponse to and from a JSON object carrying accessToken and
 * refreshToken. Reading walks the object once, filling a nullable local for each field from a
 * shared String adapter and skipping unknown names. It builds the response only when both fields
 * were seen. Writing emits both fields in a fixed order and refuses a null response.
 */
package net.solbeno.shortz.authentication.service.model.email.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LoginWithFacebookResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginWithFacebookResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken")

    /**
     * One String adapter serves both fields because they have the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "accessToken")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("LoginWithFacebookResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginWithFacebookResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is accessToken and 1 is refreshToken, following the order passed to
            // Options.of. Any other name is skipped together with its value, and a null for either
            // field throws.
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accessToken", "accessToken", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "refreshToken", "refreshToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, and accessToken is checked first. For example, an object
        // holding only refreshToken fails on the missing accessToken.
        return LoginWithFacebookResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken",
                    "accessToken", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                    "refreshToken", reader)
        )
    }

    /**
     * Writes accessToken then refreshToken; a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LoginWithFacebookResponse?) {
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
