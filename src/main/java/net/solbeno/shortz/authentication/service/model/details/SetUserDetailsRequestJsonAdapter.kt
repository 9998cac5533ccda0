/*
 * Maps SetUserDetailsRequest to and from a JSON object with five fields. fromJson reads names in
 * any order into nullable locals and throws on an explicit null for any field except password.
 * After the object closes, it throws for the first missing required field in constructor order.
 * toJson always emits all five names in declaration order and passes a null password to the
 * nullable adapter.
 */
package net.solbeno.shortz.authentication.service.model.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SetUserDetailsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetUserDetailsRequest>() {
    /**
     * Each name's position is its selectName index. Reordering names here without reordering the
     * when branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flowId", "username", "password",
            "termsOfService", "marketingConsent")
    /**
     * This one adapter is shared by flowId and username.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "flowId")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "password")
    /**
     * One Boolean adapter serves both consent flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "termsOfService")

    override fun toString(): String {
        // Capacity 43 is 21 + 21 + 1, the length of the resulting string.
        val s = StringBuilder(43).append("GeneratedJsonAdapter(").append("SetUserDetailsRequest").append(')').toString()
        return s
    }

    override fun fromJson(reader: JsonReader): SetUserDetailsRequest {
        var flowId: String? = null
        var username: String? = null
        var password: String? = null
        // The flags are held as nullable so that an unread flag can be told apart from false.
        var termsOfService: Boolean? = null
        var marketingConsent: Boolean? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    flowId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flowId",
                    "flowId", reader)
                }
                1 -> {
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                    "username", reader)
                }
                2 -> {
                    // Password is the only field whose null value is accepted, and it may also be
                    // absent.
                    password = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    termsOfService = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termsOfService",
                    "termsOfService", reader)
                }
                4 -> {
                    marketingConsent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketingConsent",
                    "marketingConsent", reader)
                }
            }
        }
        reader.endObject()
        // Missing-field checks run in argument order. If both flowId and termsOfService are
        // absent, the error names flowId.
        return SetUserDetailsRequest(
            flowId = flowId ?: throw Util.missingProperty("flowId", "flowId", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            password = password,
            termsOfService = termsOfService ?: throw Util.missingProperty("termsOfService",
            "termsOfService", reader),
            marketingConsent = marketingConsent ?: throw Util.missingProperty("marketingConsent",
                    "marketingConsent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetUserDetailsRequest?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("flowId")
        stringAdapter.toJson(writer, value_.flowId)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("termsOfService")
        // Both flags are always written, including when they are false.
        booleanAdapter.toJson(writer, value_.termsOfService)
        writer.name("marketingConsent")
        booleanAdapter.toJson(writer, value_.marketingConsent)
        writer.endObject()
    }
}
