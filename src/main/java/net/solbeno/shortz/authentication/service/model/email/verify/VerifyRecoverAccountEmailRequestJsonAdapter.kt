/*
 * Converts JSON objects to and from VerifyRecoverAccountEmailRequest values. fromJson matches each
 * name against a two-entry options table and reads recognised values through a single String
 * adapter that serves both fields. It skips unknown names together with their values. After the
 * object closes, it requires that both fields were present, so the constructor only receives
 * non-null strings. toJson writes verificationCode and then restoreId, and it rejects a null value
 * outright.
 */
package net.solbeno.shortz.authentication.service.model.email.verify

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyRecoverAccountEmailRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyRecoverAccountEmailRequest>() {
    /**
     * Index 0 is verificationCode and 1 is restoreId, matching the when branches below, so reorder
     * both together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("verificationCode", "restoreId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "verificationCode")

    override fun toString(): String {
        // 54 is 21 characters of prefix, 32 of the type name and 1 closing parenthesis, so the
        // builder never grows.
        val sb = StringBuilder(54)
        sb.append("GeneratedJsonAdapter(").append("VerifyRecoverAccountEmailRequest")
            .append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): VerifyRecoverAccountEmailRequest {
        var verificationCode: String? = null
        var restoreId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    verificationCode = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, when it is read, rather than later
                    // as a missing field.
                    if (verificationCode == null) {
                        throw Util.unexpectedNull(
                            "verificationCode",
                            "verificationCode",
                            reader
                        )
                    }
                }
                1 -> {
                    restoreId = stringAdapter.fromJson(reader)
                    if (restoreId == null) {
                        throw Util.unexpectedNull("restoreId", "restoreId", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {} the check stops at verificationCode; a missing restoreId is reported only
        // when verificationCode was found.
        if (verificationCode == null) {
            throw Util.missingProperty("verificationCode", "verificationCode", reader)
        } else if (restoreId == null) {
            throw Util.missingProperty("restoreId", "restoreId", reader)
        }
        return VerifyRecoverAccountEmailRequest(
            verificationCode,
            restoreId
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VerifyRecoverAccountEmailRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verificationCode")
        stringAdapter.toJson(writer, value_.verificationCode)
        writer.name("restoreId")
        stringAdapter.toJson(writer, value_.restoreId)
        writer.endObject()
    }

}
