/*
 * Reads and writes the nested PersonalProfile JSON object with Moshi. fromJson matches keys
 * against a three-name table, stores each value in a local nullable and skips unknown keys. After
 * the object is closed it requires id and username, while avatarImageUrl may be absent or null.
 * toJson writes the three keys in a fixed order.
 */
package net.solbeno.shortz.authentication.service.model.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.solbeno.shortz.authentication.service.model.details.UserDetailsResponse.PersonalProfile

internal class UserDetailsResponse_PersonalProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonalProfile>() {

    /**
     * Positions give selectName's results: id is 0, username 1 and avatarImageUrl 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "username",
        "avatarImageUrl"
    )

    /**
     * Serves both id and username; here id is a String, unlike the Long id of the outer response.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "avatarImageUrl")

    override fun toString(): String = "GeneratedJsonAdapter(UserDetailsResponse.PersonalProfile)"

    override fun fromJson(reader: JsonReader): PersonalProfile {
        var id: String? = null
        var username: String? = null
        var avatarImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id or username throws here. Absence throws only at
                // construction below.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "username",
                    "username",
                    reader
                )

                // Absent or null, avatarImageUrl stays null.
                2 -> avatarImageUrl = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value are skipped, so the next pass of the loop starts
                    // at a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","extra":1} skips extra, then throws because username is missing.
        return PersonalProfile(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            avatarImageUrl = avatarImageUrl
        )
    }

    /**
     * A null value throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PersonalProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("avatarImageUrl")
        nullableStringAdapter.toJson(writer, value_.avatarImageUrl)
        writer.endObject()
    }
}
