/*
 * Converts VerifySocialEmailResponse to and from a JSON object with the string members accessToken
 * and refreshToken. fromJson collects each known value into a nullable local, skips unknown
 * members and builds the object only after endObject. toJson writes accessToken first, then
 * refreshToken.
 */
package net.solbeno.shortz.authentication.service.model.email.verify

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class VerifySocialEmailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VerifySocialEmailResponse>() {

    /**
     * The position of each name is the index selectName returns: 0 is accessToken and 1 is
     * refreshToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken")
    /**
     * Reads and writes both token strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "accessToken")

    override fun toString(): String = "GeneratedJsonAdapter(${"VerifySocialEmailResponse"})"

    override fun fromJson(reader: JsonReader): VerifySocialEmailResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A literal null for accessToken throws here instead of being kept as null.
                    accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accessToken",
                        "accessToken",
                        reader
                    )
                }
                1 -> {
                    // Same null check as for accessToken; a null refreshToken fails before the
                    // rest of the object is read.
                    refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "refreshToken",
                        "refreshToken",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps nested objects or arrays under unknown
                    // names from breaking the loop.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so any malformed input that remains fails before the object
        // is built.
        reader.endObject()
        // If either token never appeared, missingProperty throws; for example, {"accessToken":"a"}
        // fails on refreshToken.
        return VerifySocialEmailResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifySocialEmailResponse?) {
        // Writing a null response is rejected; nullSafe() is needed to write JSON null.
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
