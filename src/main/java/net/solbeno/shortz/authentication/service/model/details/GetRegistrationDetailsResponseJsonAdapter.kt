/*
 * Maps GetRegistrationDetailsResponse to and from a JSON object with a required email and a
 * nullable avatarImageUrl. Both fields use String adapters from Moshi. The difference is that
 * fromJson rejects a null email but keeps a null avatar, and only email is checked for absence
 * after the object ends. toJson calls writer.name for both fields every time.
 */
package net.solbeno.shortz.authentication.service.model.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetRegistrationDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetRegistrationDetailsResponse>() {
    /**
     * The option order gives email index 0 and avatarImageUrl index 1, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "avatarImageUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")
    /**
     * Declared separately from stringAdapter so that reads of the nullable field are not
     * null-checked.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "avatarImageUrl")

    override fun toString(): String {
        // Capacity 52 is 21 + 30 + 1, the exact length of the result.
        val s = StringBuilder(52).append("GeneratedJsonAdapter(").append("GetRegistrationDetailsResponse").append(')').toString()
        return s
    }

    override fun fromJson(reader: JsonReader): GetRegistrationDetailsResponse {
        var email: String? = null
        var avatarImageUrl: String? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)
                }
                1 -> {
                    // There is no null check here, so an absent avatarImageUrl and a null one both
                    // leave the property null.
                    avatarImageUrl = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return GetRegistrationDetailsResponse(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            avatarImageUrl = avatarImageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetRegistrationDetailsResponse?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("avatarImageUrl")
        nullableStringAdapter.toJson(writer, value_.avatarImageUrl)
        writer.endObject()
    }
}
