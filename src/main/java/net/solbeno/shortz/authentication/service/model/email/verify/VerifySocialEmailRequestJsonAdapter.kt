/*
 * Converts VerifySocialEmailRequest to and from a JSON object holding two strings,
 * verificationCode and flowId. Reading walks the object once, matches names against a fixed
 * options table and reads values through one shared String adapter. Writing emits both members in
 * a fixed order.
 */
package net.solbeno.shortz.authentication.service.model.email.verify

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class VerifySocialEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifySocialEmailRequest>() {

    /**
     * Index order matters: selectName returns 0 for verificationCode and 1 for flowId, and the
     * when branches in fromJson depend on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("verificationCode", "flowId")
    /**
     * Serves both properties, since both are String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "verificationCode")

    override fun toString(): String = "GeneratedJsonAdapter(${"VerifySocialEmailRequest"})"

    override fun fromJson(reader: JsonReader): VerifySocialEmailRequest {
        var verificationCode: String? = null
        var flowId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected at once rather than stored, so
                    // {"verificationCode": null} fails here and not as a missing property.
                    verificationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "verificationCode",
                        "verificationCode",
                        reader
                    )
                }
                1 -> {
                    flowId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "flowId",
                        "flowId",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value must both be skipped so the reader stops at the next
                    // member.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A member absent from the input leaves its local null, which fails here; a repeated
        // member just overwrites the earlier value.
        return VerifySocialEmailRequest(
            verificationCode = verificationCode ?: throw
            Util.missingProperty("verificationCode", "verificationCode", reader),
            flowId = flowId ?: throw Util.missingProperty("flowId", "flowId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifySocialEmailRequest?) {
        // Null is refused; callers that need null output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verificationCode")
        stringAdapter.toJson(writer, value_.verificationCode)
        writer.name("flowId")
        stringAdapter.toJson(writer, value_.flowId)
        writer.endObject()
    }
}
