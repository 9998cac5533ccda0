/*
 * Converts a PersonalIdentifiersRequest to and from a JSON object with the keys zid, experiment
 * and thirdPartyIdentifiers. Both string fields share one String adapter, and the nested object is
 * handed to the ThirdParties adapter that comes from the same Moshi instance. fromJson gathers the
 * keys in any order into nullable locals and builds the object only once all three are present,
 * while toJson always writes the three keys in a fixed order.
 */
package net.solbeno.shortz.authentication.service.model.identifiers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonalIdentifiersRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonalIdentifiersRequest>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches below: zid is 0, experiment is 1 and thirdPartyIdentifiers is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zid", "experiment",
      "thirdPartyIdentifiers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "zid")

  private val thirdPartiesAdapter: JsonAdapter<PersonalIdentifiersRequest.ThirdParties> =
      moshi.adapter(PersonalIdentifiersRequest.ThirdParties::class.java, emptySet(),
      "thirdPartyIdentifiers")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PersonalIdentifiersRequest").append(')') }

  /**
   * An explicit JSON null for a known key throws at once, while an absent key throws only after
   * the whole object has been read; if a key appears twice, the last value wins.
   */
  override fun fromJson(reader: JsonReader): PersonalIdentifiersRequest {
    var zid: String? = null
    var experiment: String? = null
    var thirdPartyIdentifiers: PersonalIdentifiersRequest.ThirdParties? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> zid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zid", "zid",
            reader)
        1 -> experiment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experiment",
            "experiment", reader)
        2 -> thirdPartyIdentifiers = thirdPartiesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("thirdPartyIdentifiers", "thirdPartyIdentifiers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so an unknown key cannot leave the
          // reader partway through a value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three fields are required, so {"zid":"z","experiment":"e"} fails here with a missing
    // thirdPartyIdentifiers even though the object was read without error.
    return PersonalIdentifiersRequest(
        zid = zid ?: throw Util.missingProperty("zid", "zid", reader),
        experiment = experiment ?: throw Util.missingProperty("experiment", "experiment", reader),
        thirdPartyIdentifiers = thirdPartyIdentifiers ?:
            throw Util.missingProperty("thirdPartyIdentifiers", "thirdPartyIdentifiers", reader)
    )
  }

  /**
   * A null request throws instead of being written as JSON null; the nested thirdPartyIdentifiers
   * object is written by its own adapter.
   */
  override fun toJson(writer: JsonWriter, value_: PersonalIdentifiersRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zid")
    stringAdapter.toJson(writer, value_.zid)
    writer.name("experiment")
    stringAdapter.toJson(writer, value_.experiment)
    writer.name("thirdPartyIdentifiers")
    thirdPartiesAdapter.toJson(writer, value_.thirdPartyIdentifiers)
    writer.endObject()
  }
}
