/*
 * Reads and writes VerifyEmailResponse as a JSON object with one string field, flowId. Keys other
 * than flowId are skipped, so extra input fields are tolerated, but flowId itself must be present
 * and non-null or reading fails.
 */
package net.solbeno.shortz.authentication.service.model.email.verify

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VerifyEmailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VerifyEmailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("flowId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "flowId")

  /**
   * Capacity 41 matches the output: 21 prefix characters, 19 for the class name, 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VerifyEmailResponse").append(')') }

  public override fun fromJson(reader: JsonReader): VerifyEmailResponse {
    var flowId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> flowId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flowId", "flowId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VerifyEmailResponse(
        flowId = flowId ?: throw Util.missingProperty("flowId", "flowId", reader)
    )
  }

  /**
   * A non-null value becomes a one-key object such as {"flowId":"x"}; null throws instead of
   * producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: VerifyEmailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flowId")
    stringAdapter.toJson(writer, value_.flowId)
    writer.endObject()
  }
}
