/*
 * Converts LoginAnonymousRequest to and from a JSON object holding one string field, "zid",
 * delegating the string itself to the String adapter obtained from the Moshi instance.
 */
package net.solbeno.shortz.authentication.service.model.anonymous

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginAnonymousRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginAnonymousRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("zid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "zid")

  override fun toString(): String = "GeneratedJsonAdapter(${"LoginAnonymousRequest"})"

  override fun fromJson(reader: JsonReader): LoginAnonymousRequest {
    var zid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options: 0 means "zid", -1 means any other key,
      // which is skipped with its value so extra fields are tolerated.
      when (reader.selectName(options)) {
        0 -> zid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zid", "zid",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit null zid already failed with unexpectedNull above; an absent key fails here with
    // missingProperty, and a repeated key keeps its last value.
    return LoginAnonymousRequest(
        zid = zid ?: throw Util.missingProperty("zid", "zid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginAnonymousRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zid")
    stringAdapter.toJson(writer, value_.zid)
    writer.endObject()
  }
}
