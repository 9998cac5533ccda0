/*
 * Converts SubscriptionRequest to and from JSON with Moshi. The list field goes through a
 * list-of-Subscription adapter, and both strings share one String adapter. fromJson accepts keys
 * in any order and skips unknown ones. It records in a bit mask which strings arrived, then calls
 * either the plain constructor or Kotlin's synthetic default-argument constructor, which it finds
 * by reflection and caches. toJson writes all three fields.
 */
package net.solbeno.subscription.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("subscriptions", "product", "source")

  private val listOfSubscriptionAdapter: JsonAdapter<List<Subscription>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Subscription::class.java),
          emptySet(), "subscriptions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "product")

  /**
   * Volatile so that a constructor looked up on one thread is seen by others; threads racing here
   * may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<SubscriptionRequest>? = null

  /**
   * 41 is the exact length: 21 for the prefix, 19 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("SubscriptionRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): SubscriptionRequest {
    var subscriptions: List<Subscription>? = null
    var product: String? = null
    var source: String? = null
    // All bits start set. Reading product clears bit 1 and reading source clears bit 2. Bit 0, for
    // subscriptions, is never cleared, since a missing list throws instead.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          subscriptions = listOfSubscriptionAdapter.fromJson(reader)
          if (subscriptions == null) {
            throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
          }
        }
        1 -> {
          product = stringAdapter.fromJson(reader)
          if (product == null) {
            throw Util.unexpectedNull("product", "product", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          source = stringAdapter.fromJson(reader)
          if (source == null) {
            throw Util.unexpectedNull("source", "source", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, so it matches only when both strings were read,
    // and the casts below cannot fail.
    if (mask0 == 0xfffffff9.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return SubscriptionRequest(
        subscriptions = subscriptions ?:
            throw Util.missingProperty("subscriptions", "subscriptions", reader),
        product = product as String,
        source = source as String
      )
    } else {
      // Example: with only product read, mask0 is 0xfffffffd. Bit 2 is still set, so the synthetic
      // constructor uses the default for source and ignores the null passed for it. The trailing
      // null fills the marker parameter.
      val localConstructor: Constructor<SubscriptionRequest> = this.constructorRef ?:
          SubscriptionRequest::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions", reader),
          product,
          source,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptions")
    listOfSubscriptionAdapter.toJson(writer, value_.subscriptions)
    writer.name("product")
    stringAdapter.toJson(writer, value_.product)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.endObject()
  }
}
