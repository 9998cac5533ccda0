/*
 * Converts SubscriptionVerification to and from JSON with Moshi, using a
 * list-of-CheckedSubscription adapter and a String adapter. fromJson collects both fields in any
 * key order, skips unknown keys and builds the value only after the object closes. Both fields are
 * required, so an absent key or an explicit null throws. toJson writes both fields in a fixed
 * order.
 */
package net.solbeno.subscription.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionVerificationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionVerification>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptions",
      "subscriptionToken")

  private val listOfCheckedSubscriptionAdapter:
      JsonAdapter<List<CheckedSubscription>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckedSubscription::class.java),
          emptySet(), "subscriptions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscriptionToken")

  /**
   * 46 is the exact length: 21 for the prefix, 24 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("SubscriptionVerification").append(')')
  }

  override fun fromJson(reader: JsonReader): SubscriptionVerification {
    var subscriptions: List<CheckedSubscription>? = null
    var subscriptionToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 or 1 for the known keys and -1 for any other; a repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          subscriptions = listOfCheckedSubscriptionAdapter.fromJson(reader)
          if (subscriptions == null) {
            throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
          }
        }
        1 -> {
          subscriptionToken = stringAdapter.fromJson(reader)
          if (subscriptionToken == null) {
            throw Util.unexpectedNull("subscriptionToken", "subscriptionToken", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Neither field has a default, so no mask or reflective constructor is needed; a key never
    // seen leaves its variable null, and missingProperty throws.
    return SubscriptionVerification(
        subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions",
            "subscriptions", reader),
        subscriptionToken = subscriptionToken ?: throw Util.missingProperty("subscriptionToken",
            "subscriptionToken", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; the nullSafe wrapper deals with nulls before
   * this point.
   */
  override fun toJson(writer: JsonWriter, value_: SubscriptionVerification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptions")
    listOfCheckedSubscriptionAdapter.toJson(writer, value_.subscriptions)
    writer.name("subscriptionToken")
    stringAdapter.toJson(writer, value_.subscriptionToken)
    writer.endObject()
  }
}
