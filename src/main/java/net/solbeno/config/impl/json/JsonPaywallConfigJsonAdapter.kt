/*
 * Converts JsonPaywallConfig to and from a JSON object with Moshi, in the same shape as the button
 * adapter. It takes one delegate per property type from Moshi and uses a name table that fromJson
 * matches against. Locals collect the values until the object ends, and the constructor call then
 * rejects missing required fields. Nested buttons go through the adapter Moshi returns for
 * JsonPaywallButtonConfig, so an error inside any button also stops this parse.
 */
package net.solbeno.config.impl.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsonPaywallConfigJsonAdapter(moshi: Moshi) : JsonAdapter<JsonPaywallConfig>() {
  /**
   * Positions 0 to 6 in this table drive the when branches in fromJson, so reordering the table
   * means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "description",
      "descriptions", "headerButton", "buttons", "showDefaultCloseButton")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * subtitle and description share this adapter. Both accept null because fromJson adds no null
   * check for them.
   */
  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "subtitle")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "descriptions")

  /**
   * A null headerButton is accepted. A present one must still carry action, style and text, or the
   * nested adapter throws.
   */
  private val nullableJsonPaywallButtonConfigAdapter: JsonAdapter<JsonPaywallButtonConfig> =
      moshi.adapter(JsonPaywallButtonConfig::class.java, emptySet(), "headerButton")

  private val listOfJsonPaywallButtonConfigAdapter:
      JsonAdapter<List<JsonPaywallButtonConfig>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      JsonPaywallButtonConfig::class.java), emptySet(), "buttons")

  private val nullableBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showDefaultCloseButton")

  /**
   * Capacity 39 is exact: 21 characters for the prefix, 17 for JsonPaywallConfig and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("JsonPaywallConfig").append(')') }

  override fun fromJson(reader: JsonReader): JsonPaywallConfig {
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    var descriptions: List<String>? = null
    var headerButton: JsonPaywallButtonConfig? = null
    var buttons: List<JsonPaywallButtonConfig>? = null
    var showDefaultCloseButton: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        1 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // An empty array gives an empty list and is accepted. Only null or a missing field
          // fails.
          descriptions = listOfStringAdapter.fromJson(reader)
          if (descriptions == null) {
            throw Util.unexpectedNull("descriptions", "descriptions", reader)
          }
        }
        4 -> {
          headerButton = nullableJsonPaywallButtonConfigAdapter.fromJson(reader)
        }
        5 -> {
          buttons = listOfJsonPaywallButtonConfigAdapter.fromJson(reader)
          // A JSON null here throws at once, unlike headerButton, which keeps null.
          if (buttons == null) {
            throw Util.unexpectedNull("buttons", "buttons", reader)
          }
        }
        6 -> {
          showDefaultCloseButton = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader at the next name, even when the unknown
          // value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks run in argument order, so if every required field is absent the error names
    // title first.
    return JsonPaywallConfig(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        description = description,
        descriptions = descriptions ?: throw Util.missingProperty("descriptions", "descriptions",
            reader),
        headerButton = headerButton,
        buttons = buttons ?: throw Util.missingProperty("buttons", "buttons", reader),
        showDefaultCloseButton = showDefaultCloseButton
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonPaywallConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are always written, and null optional values are passed through to their
    // delegate adapters.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("descriptions")
    listOfStringAdapter.toJson(writer, value_.descriptions)
    writer.name("headerButton")
    nullableJsonPaywallButtonConfigAdapter.toJson(writer, value_.headerButton)
    writer.name("buttons")
    listOfJsonPaywallButtonConfigAdapter.toJson(writer, value_.buttons)
    writer.name("showDefaultCloseButton")
    nullableBooleanAdapter.toJson(writer, value_.showDefaultCloseButton)
    writer.endObject()
  }
}
