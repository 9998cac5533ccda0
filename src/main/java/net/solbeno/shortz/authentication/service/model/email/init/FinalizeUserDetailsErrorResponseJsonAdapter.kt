/*
 * Converts FinalizeUserDetailsErrorResponse to and from a JSON object with one required string
 * field, reason. fromJson matches each name against options and builds the response only after the
 * object closes, and toJson writes the same key back.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FinalizeUserDetailsErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FinalizeUserDetailsErrorResponse>() {

  /**
   * selectName below returns index 0 for reason and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reason")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "reason")

  override fun toString(): String {
    return buildString(54) {
      append("GeneratedJsonAdapter(")
      append("FinalizeUserDetailsErrorResponse")
      append(')')
    }
  }

  override fun fromJson(reader: JsonReader): FinalizeUserDetailsErrorResponse {
    reader.beginObject()
    var reason: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for reason fails here rather than leaving the local unset.
        0 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
            "reason", reader)
        -1 -> {
          // Unknown keys are dropped with their values, so extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If reason never appeared, for example in {"other":1}, this throws a missing-property error.
    return FinalizeUserDetailsErrorResponse(
      reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FinalizeUserDetailsErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    stringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
