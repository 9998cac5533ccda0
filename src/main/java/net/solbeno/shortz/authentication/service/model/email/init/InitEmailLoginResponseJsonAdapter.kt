/*
 * Reads and writes InitEmailLoginResponse as a JSON object whose only field, flowId, must be
 * present and non-null. fromJson ignores other keys, and toJson refuses a null response instead of
 * writing JSON null.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitEmailLoginResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InitEmailLoginResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("flowId")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "flowId")

  override fun toString(): String {
    // The capacity equals the built length: 21 characters for the prefix, 22 for the class name
    // and 1 for the parenthesis, giving 44.
    return buildString(44) {
      append("GeneratedJsonAdapter(")
      append("InitEmailLoginResponse")
      append(')')
    }
  }

  override fun fromJson(reader: JsonReader): InitEmailLoginResponse {
    reader.beginObject()
    var flowId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null flowId throws at once, with the location taken from reader.
        0 -> flowId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flowId",
            "flowId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without flowId, such as {}, throws a missing-property error here.
    return InitEmailLoginResponse(
      flowId = flowId ?: throw Util.missingProperty("flowId", "flowId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InitEmailLoginResponse?) {
    // A null response can be written only through a null-safe wrapper around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flowId")
    stringAdapter.toJson(writer, value_.flowId)
    writer.endObject()
  }
}
