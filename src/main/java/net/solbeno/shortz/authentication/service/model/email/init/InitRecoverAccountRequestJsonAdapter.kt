/*
 * Maps an InitRecoverAccountRequest to and from a JSON object with one required string, email.
 * Reading matches each name against the options table, keeps email, skips any other name, and
 * builds the request only once email was seen.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InitRecoverAccountRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<InitRecoverAccountRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): InitRecoverAccountRequest {
        reader.beginObject()
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null fails here at once; if email repeats, the last value wins.
                0 -> email = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached when email never appeared, as in {} or {"other":1}.
        return InitRecoverAccountRequest(email = email ?: throw
            Util.missingProperty("email", "email", reader))
    }

    override fun toJson(writer: JsonWriter, value_: InitRecoverAccountRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    /**
     * Capacity 47 is the exact length: 21 prefix characters, 25 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("InitRecoverAccountRequest").append(')')
    }
}
