/*
 * Converts a VerifyEmailErrorResponse to and from a JSON object holding a required string reason
 * and an optional string email. The options table gives the indices that fromJson's branches test,
 * and both delegate string adapters are looked up once from the Moshi instance. fromJson accepts
 * fields in any order and builds the object only after the closing brace, while toJson writes
 * reason, then email.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyEmailErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyEmailErrorResponse>() {
    /**
     * selectName returns 0 for reason and 1 for email, so this order must match the when branches
     * in fromJson.
     */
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
     * Capacity 46 is the exact length of the result: 21 for the prefix, 24 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("VerifyEmailErrorResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): VerifyEmailErrorResponse {
        var reason: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    reason = result
                    // A JSON null for reason fails here at once, whereas an absent reason only
                    // fails after endObject.
                    if (result == null) {
                        throw Util.unexpectedNull("reason", "reason", reader)
                    }
                }
                // A missing key and an explicit null both leave email null, and a repeated key
                // keeps its last value.
                1 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VerifyEmailErrorResponse(
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            email = email
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyEmailErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
