/*
 * Converts VerifyPasswordResetRequest to and from a JSON object holding verificationCode and
 * flowId strings. Reading fills nullable locals in whatever order keys arrive, skips unknown keys,
 * and checks that both fields were seen only once the closing brace is read. One string adapter
 * serves both fields.
 */
package net.solbeno.shortz.authentication.service.model.email.verify

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VerifyPasswordResetRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<VerifyPasswordResetRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("verificationCode", "flowId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "verificationCode")

  /**
   * Capacity 48 equals the output length: 21 for the prefix, 26 for the class name, 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("VerifyPasswordResetRequest").append(')') }

  public override fun fromJson(reader: JsonReader): VerifyPasswordResetRequest {
    var verificationCode: String? = null
    var flowId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> verificationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verificationCode", "verificationCode", reader)
        // A JSON null for either field throws at once; a duplicate key keeps the last value.
        1 -> flowId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flowId", "flowId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either field missing from the input throws here, naming that field.
    return VerifyPasswordResetRequest(
        verificationCode = verificationCode ?: throw Util.missingProperty("verificationCode", "verificationCode", reader),
        flowId = flowId ?: throw Util.missingProperty("flowId", "flowId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VerifyPasswordResetRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in fixed order, giving {"verificationCode":"a","flowId":"b"} for code a
    // and flow b.
    writer.beginObject()
    writer.name("verificationCode")
    stringAdapter.toJson(writer, value_.verificationCode)
    writer.name("flowId")
    stringAdapter.toJson(writer, value_.flowId)
    writer.endObject()
  }
}
