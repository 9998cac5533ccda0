/*
 * Converts between a JSON object and RecoverTokenRequest using Moshi. fromJson walks the object's
 * keys, matches each against options, reads matching values through stringAdapter and skips the
 * rest, then builds the request once the object is closed. toJson writes the single token field
 * back out.
 */
package net.solbeno.shortz.authentication.service.model.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecoverTokenRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecoverTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * The capacity of 41 is 21 characters for the prefix, 19 for the class name and one for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RecoverTokenRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): RecoverTokenRequest {
      var token: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // If the token key is repeated, the last value wins. An explicit JSON null fails here at
          // once.
          0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return RecoverTokenRequest(
          token = token ?: throw Util.missingProperty("token", "token", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: RecoverTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
