/*
 * Converts JsonPaywallButtonConfig to and from a JSON object with Moshi. The constructor takes one
 * delegate adapter per property type from the given Moshi instance. fromJson matches each incoming
 * name against a fixed name table, passes the value to the matching delegate and keeps the result
 * in a local until the object closes. Only then is the config built, and a missing required field
 * raises an error at that point. toJson writes all six names in a fixed order.
 */
package net.solbeno.config.impl.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.solbeno.config.api.paywall.ConfigPaywallButtonAction
import net.solbeno.config.api.paywall.ConfigPaywallButtonStyle

class JsonPaywallButtonConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonPaywallButtonConfig>() {
  /**
   * selectName returns the position of a name in this table, so the when branches 0 to 5 in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "style", "text",
      "textBelow", "showSeparatorBelow", "extras")

  private val configPaywallButtonActionAdapter: JsonAdapter<ConfigPaywallButtonAction> =
      moshi.adapter(ConfigPaywallButtonAction::class.java, emptySet(), "action")

  private val configPaywallButtonStyleAdapter: JsonAdapter<ConfigPaywallButtonStyle> =
      moshi.adapter(ConfigPaywallButtonStyle::class.java, emptySet(), "style")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "text")

  /**
   * This is the same String adapter lookup as stringAdapter. Only the checks in fromJson decide
   * whether null is allowed, not the adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "textBelow")

  private val nullableBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showSeparatorBelow")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "extras")

  /**
   * Capacity 45 is the exact length of the result: 21 characters for the prefix, 23 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("JsonPaywallButtonConfig").append(')') }

  override fun fromJson(reader: JsonReader): JsonPaywallButtonConfig {
    var action: ConfigPaywallButtonAction? = null
    var style: ConfigPaywallButtonStyle? = null
    var text: String? = null
    var textBelow: String? = null
    var showSeparatorBelow: Boolean? = null
    var extras: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name appears twice, the later value replaces the earlier one, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> {
          action = configPaywallButtonActionAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails here at once. An absent field is
          // caught only after endObject.
          if (action == null) {
            throw Util.unexpectedNull("action", "action", reader)
          }
        }
        1 -> {
          style = configPaywallButtonStyleAdapter.fromJson(reader)
          if (style == null) {
            throw Util.unexpectedNull("style", "style", reader)
          }
        }
        2 -> {
          text = stringAdapter.fromJson(reader)
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
        }
        3 -> {
          textBelow = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          showSeparatorBelow = nullableBooleanAdapter.fromJson(reader)
        }
        5 -> {
          extras = nullableMapOfStringStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so that the reader lands on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked in argument order, so if all three are absent the error
    // names action.
    return JsonPaywallButtonConfig(
        action = action ?: throw Util.missingProperty("action", "action", reader),
        style = style ?: throw Util.missingProperty("style", "style", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        textBelow = textBelow,
        showSeparatorBelow = showSeparatorBelow,
        extras = extras
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonPaywallButtonConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its optional value is null. The null is passed on to the
    // delegate adapter.
    writer.beginObject()
    writer.name("action")
    configPaywallButtonActionAdapter.toJson(writer, value_.action)
    writer.name("style")
    configPaywallButtonStyleAdapter.toJson(writer, value_.style)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("textBelow")
    nullableStringAdapter.toJson(writer, value_.textBelow)
    writer.name("showSeparatorBelow")
    nullableBooleanAdapter.toJson(writer, value_.showSeparatorBelow)
    writer.name("extras")
    nullableMapOfStringStringAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }
}
