/*
 * Converts JSON objects to and from VerifyRecoverAccountResponse values holding an access token
 * and a refresh token. fromJson reads names one at a time and routes the two known names through a
 * shared String adapter. It discards any other name and its value. Once the object ends, it
 * refuses to build a response unless both tokens were read. toJson mirrors this by always writing
 * both names in the same order.
 */
package net.solbeno.shortz.authentication.service.model.email.verify

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyRecoverAccountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyRecoverAccountResponse>() {
    /**
     * Index 0 is accessToken and 1 is refreshToken, and the when branches in fromJson rely on
     * these positions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("accessToken", "refreshToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun toString(): String {
        // 50 is 21 prefix characters, 28 for the type name and 1 for the closing parenthesis.
        val sb = StringBuilder(50)
        sb.append("GeneratedJsonAdapter(").append("VerifyRecoverAccountResponse")
            .append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): VerifyRecoverAccountResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    if (accessToken == null) {
                        throw Util.unexpectedNull("accessToken", "accessToken", reader)
                    }
                }
                1 -> {
                    // A second refreshToken key replaces the first; only a null value, not a
                    // duplicate, causes an error here.
                    refreshToken = stringAdapter.fromJson(reader)
                    if (refreshToken == null) {
                        throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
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
        // A null value here means the key never appeared, since explicit nulls were already
        // rejected inside the loop.
        if (accessToken == null) {
            throw Util.missingProperty("accessToken", "accessToken", reader)
        } else if (refreshToken == null) {
            throw Util.missingProperty("refreshToken", "refreshToken", reader)
        }
        return VerifyRecoverAccountResponse(
            accessToken,
            refreshToken
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VerifyRecoverAccountResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // accessToken is always written before refreshToken, each through the shared String
        // adapter.
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
