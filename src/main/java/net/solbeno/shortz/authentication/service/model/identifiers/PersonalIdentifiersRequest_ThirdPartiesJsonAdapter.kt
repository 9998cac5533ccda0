/*
 * Converts PersonalIdentifiersRequest.ThirdParties to and from a flat JSON object of four string
 * fields: fcmToken, appsFlyerId, firebaseId and premiumFirebaseId. One String adapter reads and
 * writes every field. fromJson accepts the keys in any order, skips unknown ones and requires all
 * four to be present and non-null, while toJson writes them in the order of the options list.
 */
package net.solbeno.shortz.authentication.service.model.identifiers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.solbeno.shortz.authentication.service.model.identifiers.PersonalIdentifiersRequest.ThirdParties

class PersonalIdentifiersRequest_ThirdPartiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThirdParties>() {
  /**
   * selectName returns a key's index in this list, so 0 to 3 in fromJson map to fcmToken,
   * appsFlyerId, firebaseId and premiumFirebaseId in that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fcmToken", "appsFlyerId",
      "firebaseId", "premiumFirebaseId")

  /**
   * One adapter serves all four fields, because each of them is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fcmToken")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("PersonalIdentifiersRequest.ThirdParties")
      .append(')') }

  /**
   * For {"fcmToken":"a","extra":1,"appsFlyerId":"b","firebaseId":"c","premiumFirebaseId":"d"}, the
   * extra key is skipped and the result holds a, b, c and d. A JSON null on any of the four keys
   * throws immediately.
   */
  override fun fromJson(reader: JsonReader): ThirdParties {
    var fcmToken: String? = null
    var appsFlyerId: String? = null
    var firebaseId: String? = null
    var premiumFirebaseId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fcmToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fcmToken",
            "fcmToken", reader)
        1 -> appsFlyerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "appsFlyerId", "appsFlyerId", reader)
        2 -> firebaseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firebaseId",
            "firebaseId", reader)
        3 -> premiumFirebaseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "premiumFirebaseId", "premiumFirebaseId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the entire value keeps the reader aligned on the next key, even when the
          // unknown value is an object or an array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is only detected here, after endObject, so leaving out premiumFirebaseId fails
    // with a missing-property error rather than an unexpected-null error.
    return ThirdParties(
        fcmToken = fcmToken ?: throw Util.missingProperty("fcmToken", "fcmToken", reader),
        appsFlyerId = appsFlyerId ?: throw Util.missingProperty("appsFlyerId", "appsFlyerId",
            reader),
        firebaseId = firebaseId ?: throw Util.missingProperty("firebaseId", "firebaseId", reader),
        premiumFirebaseId = premiumFirebaseId ?: throw Util.missingProperty("premiumFirebaseId",
            "premiumFirebaseId", reader)
    )
  }

  /**
   * Writes all four keys every time, each as a string, and throws on a null value instead of
   * writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ThirdParties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fcmToken")
    stringAdapter.toJson(writer, value_.fcmToken)
    writer.name("appsFlyerId")
    stringAdapter.toJson(writer, value_.appsFlyerId)
    writer.name("firebaseId")
    stringAdapter.toJson(writer, value_.firebaseId)
    writer.name("premiumFirebaseId")
    stringAdapter.toJson(writer, value_.premiumFirebaseId)
    writer.endObject()
  }
}
