/*
 * Converts JSON objects to and from UserDetailsResponse with Moshi. Each property is read or
 * written through a delegate adapter chosen by its type, and the nested personalProfile object
 * goes to whatever adapter Moshi resolves for PersonalProfile. fromJson collects values into local
 * nullables while it scans keys, and it checks the required ones only after the object is closed,
 * so the key order in the input does not matter. toJson writes all ten keys in a fixed order
 * between beginObject and endObject.
 */
package net.solbeno.shortz.authentication.service.model.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.solbeno.shortz.authentication.service.model.details.UserDetailsResponse.PersonalProfile

internal class UserDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserDetailsResponse>() {

    /**
     * Key table for selectName: a name's position here is the index matched in fromJson, so
     * reordering entries means renumbering the when branches. For example, "grants" is at position
     * 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "hasPassword",
        "socialAccounts",
        "birthday",
        "username",
        "email",
        "avatarImageUrl",
        "marketingConsent",
        "grants",
        "personalProfile"
    )

    /**
     * The last argument names the property only for Moshi's lookup; this adapter serves the id
     * property.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasPassword")

    /**
     * Shared by socialAccounts and grants, since both are a Set of String.
     */
    private val setOfStringAdapter: JsonAdapter<Set<String>> =
        moshi.adapter<Set<String>>(
            Types.newParameterizedType(Set::class.java, String::class.java),
            emptySet(),
            "socialAccounts"
        )

    /**
     * Uses the boxed Long type so that a JSON null can be read back as null for birthday.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "birthday")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "username")

    /**
     * Shared by email and avatarImageUrl, the two string fields that accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "email")

    private val personalProfileAdapter: JsonAdapter<PersonalProfile> =
        moshi.adapter<PersonalProfile>(
            PersonalProfile::class.java,
            emptySet(),
            "personalProfile",
        )

    override fun toString(): String = "GeneratedJsonAdapter(UserDetailsResponse)"

    /**
     * A local left null means the key has not been seen yet. A duplicate key overwrites the
     * earlier value, because each branch only reassigns.
     */
    override fun fromJson(reader: JsonReader): UserDetailsResponse {
        var id: Long? = null
        var hasPassword: Boolean? = null
        var marketingConsent: Boolean? = null
        var socialAccounts: Set<String>? = null
        var birthday: Long? = null
        var username: String? = null
        var email: String? = null
        var avatarImageUrl: String? = null
        var grants: Set<String>? = null
        var personalProfile: PersonalProfile? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with JSON null fails here at once with unexpectedNull. A
                // key that is absent fails later, with missingProperty, when the object is built.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> hasPassword = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasPassword",
                    "hasPassword",
                    reader
                )

                2 -> socialAccounts = setOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "socialAccounts",
                    "socialAccounts",
                    reader
                )

                // No null check here: an explicit null and an absent key both leave birthday null.
                3 -> birthday = nullableLongAdapter.fromJson(reader)

                4 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "username",
                    "username",
                    reader
                )

                // As with birthday, email stays null when it is absent or null.
                5 -> email = nullableStringAdapter.fromJson(reader)

                6 -> avatarImageUrl = nullableStringAdapter.fromJson(reader)

                7 -> marketingConsent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "marketingConsent",
                    "marketingConsent",
                    reader
                )

                8 -> grants = setOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "grants",
                    "grants",
                    reader
                )

                9 -> personalProfile = personalProfileAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "personalProfile",
                    "personalProfile",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value must be consumed, so that the next selectName
                    // call lands on a key rather than on a leftover value.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before construction, so the required checks below run against the
        // whole object. For example, {"id":1} gets here and then fails on hasPassword, the first
        // missing required field in argument order.
        reader.endObject()
        return UserDetailsResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            hasPassword = hasPassword ?: throw Util.missingProperty("hasPassword", "hasPassword", reader),
            socialAccounts = socialAccounts
                ?: throw Util.missingProperty("socialAccounts", "socialAccounts", reader),
            birthday = birthday,
            username = username ?: throw Util.missingProperty("username", "username", reader),
            email = email,
            avatarImageUrl = avatarImageUrl,
            marketingConsent = marketingConsent
                ?: throw Util.missingProperty("marketingConsent", "marketingConsent", reader),
            grants = grants ?: throw Util.missingProperty("grants", "grants", reader),
            personalProfile = personalProfile
                ?: throw Util.missingProperty("personalProfile", "personalProfile", reader)
        )
    }

    /**
     * A null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: UserDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("hasPassword")
        booleanAdapter.toJson(writer, value_.hasPassword)
        writer.name("socialAccounts")
        setOfStringAdapter.toJson(writer, value_.socialAccounts)
        // A null birthday, email or avatarImageUrl is handed to the writer as a null value.
        // Whether that key then appears depends on the writer's serializeNulls setting.
        writer.name("birthday")
        nullableLongAdapter.toJson(writer, value_.birthday)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("avatarImageUrl")
        nullableStringAdapter.toJson(writer, value_.avatarImageUrl)
        writer.name("marketingConsent")
        booleanAdapter.toJson(writer, value_.marketingConsent)
        writer.name("grants")
        setOfStringAdapter.toJson(writer, value_.grants)
        writer.name("personalProfile")
        // The nested object is written inline by the PersonalProfile adapter, inside this object's
        // braces.
        personalProfileAdapter.toJson(writer, value_.personalProfile)
        writer.endObject()
    }
}
