/*
 * Converts a LoginWithFacebookRequest to and from a JSON object with one accessToken field.
 * Reading matches each name against the options list and hands the value to a String adapter
 * obtained from Moshi. It skips names it does not know and requires accessToken before building
 * the request. Writing emits that one field and refuses a null request.
 */
package net.solbeno.shortz.authentication.service.model.email.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LoginWithFacebookRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginWithFacebookRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "accessToken")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("LoginWithFacebookRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginWithFacebookRequest {
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for accessToken and -1 for any other name. A JSON null value
            // for accessToken is rejected, and a repeated key keeps the last value read.
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accessToken", "accessToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object that never contained accessToken fails here with a missing-property error
        // rather than producing a request.
        return LoginWithFacebookRequest(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken",
                    "accessToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginWithFacebookRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }
}
