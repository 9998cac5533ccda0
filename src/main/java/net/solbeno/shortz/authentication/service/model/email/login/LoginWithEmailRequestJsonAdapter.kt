/*
 * Converts a LoginWithEmailRequest to and from a JSON object whose keys are username and password,
 * both required strings. The Kotlin property email maps to the JSON key username, so the options
 * table and the writer use the JSON name while the constructor uses the property name. A single
 * string adapter from Moshi serves both fields. fromJson reads keys in any order and skips unknown
 * ones before it builds the request, and toJson writes username before password.
 */
package net.solbeno.shortz.authentication.service.model.email.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginWithEmailRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginWithEmailRequest>() {
    /**
     * Index 0 is username, not email, because matching is done on JSON names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "username",
        "password"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LoginWithEmailRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginWithEmailRequest {
        var email: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    email = result
                    if (result == null) {
                        // Both names go into the error, so a null username reports property email
                        // with JSON name username.
                        throw Util.unexpectedNull("email", "username", reader)
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    password = result
                    if (result == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing checks run after endObject in argument order, so an object that lacks both
        // keys reports email first.
        reader.endObject()
        return LoginWithEmailRequest(
            email = email ?: throw Util.missingProperty("email", "username", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginWithEmailRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
