/*
 * Reads and writes RefreshTokenRequest as a JSON object with a single refreshToken key. fromJson
 * loops over the keys and uses the index that selectName returns to send matches to stringAdapter
 * and skip pairs that don't match. Only after endObject does it check that the field was seen.
 * toJson rejects a null value instead of writing it.
 */
package net.solbeno.shortz.authentication.service.model.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refreshToken")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RefreshTokenRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): RefreshTokenRequest {
      var refreshToken: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // Example: {"extra":1,"refreshToken":"r"} gives -1 for extra, which is skipped, and then
        // 0, which assigns "r".
        when (reader.selectName(options)) {
          0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "refreshToken", "refreshToken", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return RefreshTokenRequest(
          refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
              reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: RefreshTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
