/*
 * Converts a LoginWithGoogleRequest to and from a JSON object with one idToken field. Reading
 * matches names against the options list, delegates the value to a String adapter from Moshi and
 * skips unknown names. It then requires idToken to have appeared. Writing emits just that field
 * and refuses a null request.
 */
package net.solbeno.shortz.authentication.service.model.email.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LoginWithGoogleRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginWithGoogleRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("idToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "idToken")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LoginWithGoogleRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginWithGoogleRequest {
        var idToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 means idToken and -1 means any other name. A null idToken value throws, and a
            // duplicate key overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken",
                        "idToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If idToken never appeared, a missing-property error is raised here.
        return LoginWithGoogleRequest(
            idToken = idToken ?: throw Util.missingProperty("idToken", "idToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginWithGoogleRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idToken")
        stringAdapter.toJson(writer, value_.idToken)
        writer.endObject()
    }
}
