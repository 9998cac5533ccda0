/*
 * Reads and writes LoginAnonymousResponse as a JSON object with two required string fields,
 * accessToken and refreshToken, using one String adapter from the Moshi instance for both values.
 */
package net.solbeno.shortz.authentication.service.model.anonymous

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginAnonymousResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginAnonymousResponse>() {

  /**
   * The order here fixes the indices selectName returns: 0 for accessToken, 1 for refreshToken, -1
   * for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override fun toString(): String = "GeneratedJsonAdapter(${"LoginAnonymousResponse"})"

  override fun fromJson(reader: JsonReader): LoginAnonymousResponse {
    var accessToken: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order; a key seen twice keeps the later value, and an explicit null
      // for either fails immediately.
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "accessToken", reader)

        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
            "refreshToken", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys must have appeared: for {"accessToken":"a"} the refreshToken check throws
    // missingProperty after the whole object has been consumed.
    return LoginAnonymousResponse(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginAnonymousResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes accessToken before refreshToken, both as non-null strings.
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
