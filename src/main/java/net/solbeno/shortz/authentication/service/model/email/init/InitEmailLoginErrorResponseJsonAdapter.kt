/*
 * Reads and writes InitEmailLoginErrorResponse as a JSON object whose flowId and nextAction may
 * each be absent or null. A single nullable string adapter serves both fields, and unknown keys
 * are skipped.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InitEmailLoginErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InitEmailLoginErrorResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("flowId", "nextAction")

  /**
   * Serves both flowId and nextAction, because both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "flowId")

  override fun toString(): String {
    return buildString(49) {
      append("GeneratedJsonAdapter(")
      append("InitEmailLoginErrorResponse")
      append(')')
    }
  }

  override fun fromJson(reader: JsonReader): InitEmailLoginErrorResponse {
    reader.beginObject()
    var flowId: String? = null
    var nextAction: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> flowId = nullableStringAdapter.fromJson(reader)
        1 -> nextAction = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required. For example, {} yields a response with both values null, and a
    // repeated key keeps its last value.
    return InitEmailLoginErrorResponse(
      flowId = flowId,
      nextAction = nextAction
    )
  }

  override fun toJson(writer: JsonWriter, value_: InitEmailLoginErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flowId")
    // Both names are written in a fixed order. Whether a null value appears in the output depends
    // on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.flowId)
    writer.name("nextAction")
    nullableStringAdapter.toJson(writer, value_.nextAction)
    writer.endObject()
  }
}
