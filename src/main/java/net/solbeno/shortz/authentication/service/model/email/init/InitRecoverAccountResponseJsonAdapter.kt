/*
 * Maps an InitRecoverAccountResponse to and from a JSON object with one required string,
 * restoreId. fromJson needs the reader at an object start and consumes through its end, throwing
 * if restoreId is null or absent; toJson writes only restoreId.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InitRecoverAccountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InitRecoverAccountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("restoreId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "restoreId")

    override fun fromJson(reader: JsonReader): InitRecoverAccountResponse {
        reader.beginObject()
        var restoreId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // 0 means restoreId; a JSON null throws, and a repeated key keeps the last value.
                0 -> restoreId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restoreId",
                    "restoreId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, whatever its type, or the next hasNext would
                    // find a value where a name is expected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InitRecoverAccountResponse(restoreId = restoreId ?: throw
            Util.missingProperty("restoreId", "restoreId", reader))
    }

    override fun toJson(writer: JsonWriter, value_: InitRecoverAccountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("restoreId")
        this.stringAdapter.toJson(writer, value_.restoreId)
        writer.endObject()
    }

    /**
     * 48 = 21 prefix characters + 26 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("InitRecoverAccountResponse").append(')')
    }
}
