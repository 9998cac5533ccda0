/*
 * Maps an InitSocialEmailRequest to and from a JSON object with two required strings, email and
 * flowId. Names may arrive in either order; each match fills its local variable, and the request
 * is built only after the object closes with both found. toJson writes email before flowId.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InitSocialEmailRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<InitSocialEmailRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "flowId")

    /**
     * One String adapter serves both fields, since both are plain strings with no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): InitSocialEmailRequest {
        reader.beginObject()
        var email: String? = null
        var flowId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> email = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)
                // Index 1 follows the options order, so reordering the names in Options.of changes
                // which branch each key takes.
                1 -> flowId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flowId",
                    "flowId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // email is checked first, so input missing both, such as {}, reports email.
        return InitSocialEmailRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            flowId = flowId ?: throw Util.missingProperty("flowId", "flowId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InitSocialEmailRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("flowId")
        this.stringAdapter.toJson(writer, value_.flowId)
        writer.endObject()
    }

    /**
     * 44 = 21 prefix characters + 22 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("InitSocialEmailRequest").append(')')
    }
}
