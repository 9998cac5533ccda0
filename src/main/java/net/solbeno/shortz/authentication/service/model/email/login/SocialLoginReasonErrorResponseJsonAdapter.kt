/*
 * Maps SocialLoginReasonErrorResponse to and from JSON, with reason required and email optional.
 * fromJson reads the keys in any order into locals and enforces the required field only after the
 * object closes. toJson always writes reason, then email.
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
 *   "reason": "string",
 *   "email": "string"
 * }
 * ```
 */
class SocialLoginReasonErrorResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<SocialLoginReasonErrorResponse>() {
    /**
     * Index 0 is "reason" and index 1 is "email". The when in fromJson depends on this order.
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
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    public override fun toString(): String = "GeneratedJsonAdapter(SocialLoginReasonErrorResponse)"

    public override fun fromJson(reader: JsonReader): SocialLoginReasonErrorResponse {
        var reason: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null reason fails immediately with unexpectedNull, naming the
                // reason field.
                0 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
                        "reason", reader)
                // Both a null email and a missing email key end up as null.
                1 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A reason key that never appeared throws missingProperty here. For {"email":"x"}, the
        // result is that failure rather than an object.
        return SocialLoginReasonErrorResponse(
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            email = email
        )
    }

    /**
     * Passing null throws. Wrapping the adapter with nullSafe() writes JSON null instead.
     */
    public override fun toJson(writer: JsonWriter, value_: SocialLoginReasonErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("email")
        // When email is null, whether the key appears depends on the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
