/*
 * Converts a LoginWithEmailErrorResponse to and from a JSON object with a required string reason
 * and a nullable string email. The delegate string adapters come from the Moshi instance once, at
 * construction, and serve every later call. fromJson gathers values into locals while it scans
 * keys in any order and skips unknown ones, then constructs the response only after the object
 * closes. toJson emits the same two keys in a fixed order.
 */
package net.solbeno.shortz.authentication.service.model.email.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginWithEmailErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginWithEmailErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reason",
        "email"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "reason"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Capacity 49 fits the text exactly: 21 prefix characters, 27 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("LoginWithEmailErrorResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginWithEmailErrorResponse {
        var reason: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    reason = result
                    if (result == null) {
                        throw Util.unexpectedNull("reason", "reason", reader)
                    }
                }
                1 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The property name and the JSON key passed to missingProperty are the same here, because
        // reason has no renamed key.
        return LoginWithEmailErrorResponse(
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            email = email
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginWithEmailErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("email")
        // A null email is passed to the writer as a null value, so whether the email key then
        // appears depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
