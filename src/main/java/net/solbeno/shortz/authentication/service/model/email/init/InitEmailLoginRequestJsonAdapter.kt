/*
 * Converts InitEmailLoginRequest to and from JSON with a required email and an optional flowId.
 * The two adapters split the rule: stringAdapter rejects null for email, while
 * nullableStringAdapter lets flowId be null or absent. fromJson collects both values into locals
 * and checks email only after the object ends.
 */
package net.solbeno.shortz.authentication.service.model.email.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitEmailLoginRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InitEmailLoginRequest>() {

  /**
   * selectName returns 0 for email, 1 for flowId and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "flowId")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "email")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "flowId")

  override fun toString(): String {
    return buildString(43) {
      append("GeneratedJsonAdapter(")
      append("InitEmailLoginRequest")
      append(')')
    }
  }

  override fun fromJson(reader: JsonReader): InitEmailLoginRequest {
    reader.beginObject()
    var email: String? = null
    var flowId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"email":null} fails here as an unexpected null, which is a separate error from the
        // missing-email error below.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> flowId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"flowId":"a"} arrives here with email still null and throws, while
    // {"email":"x@y"} builds a request with flowId null.
    return InitEmailLoginRequest(
      email = email ?: throw Util.missingProperty("email", "email", reader),
      flowId = flowId
    )
  }

  override fun toJson(writer: JsonWriter, value_: InitEmailLoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("flowId")
    // flowId goes through the nullable adapter, so a null value is written instead of failing.
    nullableStringAdapter.toJson(writer, value_.flowId)
    writer.endObject()
  }
}
