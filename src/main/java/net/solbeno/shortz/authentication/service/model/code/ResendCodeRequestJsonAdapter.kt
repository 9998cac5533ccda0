/*
 * Maps ResendCodeRequest to and from a JSON object with one required string field, flowId.
 * fromJson matches each name against a prepared option list and fills a local, and only checks
 * that flowId was present after the object closes. toJson writes the field back under the same
 * name.
 */
package net.solbeno.shortz.authentication.service.model.code

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResendCodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResendCodeRequest>() {
    /**
     * Index 0 here must match the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flowId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "flowId")

    override fun toString(): String {
        // Capacity 39 is the exact length of the result: 21 + 17 + 1 characters.
        val s = StringBuilder(39).append("GeneratedJsonAdapter(").append("ResendCodeRequest").append(')').toString()
        return s
    }

    override fun fromJson(reader: JsonReader): ResendCodeRequest {
        var flowId: String? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null value throws here, and a repeated flowId keeps the last
                    // value read.
                    flowId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flowId",
                    "flowId", reader)
                }
            }
        }
        reader.endObject()
        // A missing flowId is only detected here, after the whole object has been read.
        return ResendCodeRequest(
            flowId = flowId ?: throw Util.missingProperty("flowId", "flowId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResendCodeRequest?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("flowId")
        stringAdapter.toJson(writer, value_.flowId)
        writer.endObject()
    }
}
