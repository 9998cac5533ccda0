/*
 * Moshi adapter that reads and writes JsonAdConfig by hand, handing the list itself to an adapter
 * Moshi supplies for List<JsonAdUnitConfig>. Reading walks the object once: the known name is
 * parsed, other names are skipped, and the result is built only after endObject. Both an explicit
 * null and an absent adUnitConfigs end in an exception. Writing needs a non-null value.
 */
package net.solbeno.config.impl.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER", "KotlinSuppressDeprecation")
class JsonAdConfigJsonAdapter(moshi: Moshi) : JsonAdapter<JsonAdConfig>() {
  /**
   * selectName returns 0 for adUnitConfigs and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adUnitConfigs")

  private val listOfJsonAdUnitConfigAdapter: JsonAdapter<List<JsonAdUnitConfig>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JsonAdUnitConfig::class.java),
      emptySet(), "adUnitConfigs")

  override fun fromJson(reader: JsonReader): JsonAdConfig {
    var adUnitConfigs1: List<JsonAdUnitConfig>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here; if the key appears twice, the later value wins.
        0 -> adUnitConfigs1 = listOfJsonAdUnitConfigAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("adUnitConfigs", "adUnitConfigs", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with null only when the key never appeared, which makes missingProperty throw.
    return JsonAdConfig(
        adUnitConfigs = adUnitConfigs1 ?: throw Util.missingProperty("adUnitConfigs",
            "adUnitConfigs", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonAdConfig?) {
    // Null is refused here, so nullable fields must use the adapter's nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adUnitConfigs")
    listOfJsonAdUnitConfigAdapter.toJson(writer, value_.adUnitConfigs)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("JsonAdConfig").append(')') }
}
