/*
 * Converts UpdateUserDetailsRequest to and from a JSON object with a required string and a
 * required boolean. fromJson gathers values into nullable locals by option index, skipping unknown
 * keys, and builds the object only after the closing brace. A missing key and a null value both
 * fail, with different errors. toJson always emits both keys in declaration order using adapters
 * obtained once from Moshi.
 */
package net.solbeno.shortz.authentication.service.model.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateUserDetailsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserDetailsRequest>() {

    /**
     * Position in this list is the index that selectName returns: 0 is username and 1 is
     * marketingConsent.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "marketingConsent")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "username")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "marketingConsent")

    /**
     * The capacity is the exact length: 21 characters for the prefix, 24 for the class name and 1
     * for the bracket gives 46.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UpdateUserDetailsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateUserDetailsRequest {
        var username: String? = null
        // The local is nullable so an absent key can be told apart from a false value.
        var marketingConsent: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                    "username", reader)
                // A JSON null throws here instead of being read as false.
                1 -> marketingConsent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "marketingConsent", "marketingConsent", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Repeated keys keep the last value read, and any key never seen throws missingProperty
        // here.
        return UpdateUserDetailsRequest(username = username ?: throw
        Util.missingProperty("username", "username", reader),
        marketingConsent = marketingConsent ?: throw Util.missingProperty("marketingConsent",
            "marketingConsent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserDetailsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always has both keys, username first, including when the consent flag is
        // false.
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("marketingConsent")
        booleanAdapter.toJson(writer, value_.marketingConsent)
        writer.endObject()
    }
}
