/*
 * Converts VerifyEmailRequest to and from a JSON object with two string fields. fromJson gathers
 * each field into a nullable local while scanning names, and builds the request only after the
 * object is closed, so key order in the input does not matter. Both fields share one string
 * adapter.
 */
package net.solbeno.shortz.authentication.service.model.email.verify

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VerifyEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyEmailRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("verificationCode", "flowId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "verificationCode")

  /**
   * Capacity 40 is exactly the output length: 21 for the prefix, 18 for the class name, 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VerifyEmailRequest").append(')') }

  public override fun fromJson(reader: JsonReader): VerifyEmailRequest {
    var verificationCode: String? = null
    var flowId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here; a repeated key overwrites the value read earlier.
        0 -> verificationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verificationCode", "verificationCode", reader)
        1 -> flowId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flowId", "flowId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input throws only here, after the whole object has been consumed.
    return VerifyEmailRequest(
        verificationCode = verificationCode ?: throw Util.missingProperty("verificationCode", "verificationCode", reader),
        flowId = flowId ?: throw Util.missingProperty("flowId", "flowId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VerifyEmailRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verificationCode")
    stringAdapter.toJson(writer, value_.verificationCode)
    writer.name("flowId")
    stringAdapter.toJson(writer, value_.flowId)
    writer.endObject()
  }
}
