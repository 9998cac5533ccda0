/*
 * Maps an InitSocialEmailResponse to and from a JSON object with one required string, flowId.
 * Reading keeps flowId, skips every other name with its value, and throws if flowId is null or
 * absent; writing emits only flowId.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InitSocialEmailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InitSocialEmailResponse>() {
    /**
     * selectName gives 0 for flowId and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flowId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "flowId")

    override fun fromJson(reader: JsonReader): InitSocialEmailResponse {
        reader.beginObject()
        var flowId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> flowId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flowId",
                    "flowId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"flowId":"a","x":[1]} the loop skips x and returns flowId = "a"; for {"x":1} it
        // throws here.
        return InitSocialEmailResponse(flowId = flowId ?: throw Util.missingProperty("flowId",
            "flowId", reader))
    }

    override fun toJson(writer: JsonWriter, value_: InitSocialEmailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flowId")
        this.stringAdapter.toJson(writer, value_.flowId)
        writer.endObject()
    }

    /**
     * 45 = 21 prefix characters + 23 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("InitSocialEmailResponse").append(')')
    }
}
