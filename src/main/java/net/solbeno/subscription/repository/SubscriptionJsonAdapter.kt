/*
 * Converts a Subscription to and from a JSON object with three required string fields. Reading
 * matches each name against a prebuilt options table and keeps values in local nullables. The
 * object is built only after the whole JSON object has been consumed. Writing emits the three
 * fields in a fixed order through one shared string adapter.
 */
package net.solbeno.subscription.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {
  /**
   * selectName returns this table's index of the matched name, 0 for productId, 1 for token, 2 for
   * id, or -1 otherwise, so the order here must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "token", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Subscription").append(')') }

  public override fun fromJson(reader: JsonReader): Subscription {
    reader.beginObject()
    var productId: String? = null
    var token: String? = null
    var id: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once; a field that is absent is caught later, when the
        // object is built.
        0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)

        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)

        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return Subscription(
      productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Subscription?) {
    val stringAdapter = stringAdapter
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
