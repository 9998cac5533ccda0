/*
 * Reads and writes SocialLoginActionErrorResponse JSON with Moshi's streaming API, treating flowId
 * as optional and nextAction as required. A nullable and a non-null String adapter from the same
 * Moshi instance split the two fields. fromJson collects values into locals and constructs the
 * object after endObject. toJson emits both keys in a fixed order.
 */
package net.solbeno.shortz.authentication.service.model.email.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * {
 *   "flowId": "string",
 *   "nextAction": "string"
 * }
 * ```
 */
class SocialLoginActionErrorResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<SocialLoginActionErrorResponse>() {
    /**
     * Index 0 maps to "flowId" and index 1 to "nextAction" in the when inside fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "flowId",
        "nextAction"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "flowId"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nextAction"
    )

    public override fun toString(): String = "GeneratedJsonAdapter(SocialLoginActionErrorResponse)"

    public override fun fromJson(reader: JsonReader): SocialLoginActionErrorResponse {
        var flowId: String? = null
        var nextAction: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both an explicit null and a missing flowId key leave flowId as null.
                0 -> flowId = nullableStringAdapter.fromJson(reader)
                // An explicit null for nextAction is rejected here. A missing key is caught only
                // when the object is constructed.
                1 -> nextAction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nextAction",
                    "nextAction",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values, nested ones included, are consumed and
                    // dropped. If a key repeats, the last occurrence wins.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SocialLoginActionErrorResponse(
            flowId = flowId,
            nextAction = nextAction ?: throw Util.missingProperty("nextAction", "nextAction",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SocialLoginActionErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flowId")
        // When flowId is null, whether the "flowId" key appears in the output depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.flowId)
        writer.name("nextAction")
        stringAdapter.toJson(writer, value_.nextAction)
        writer.endObject()
    }
}
