/*
 * Converts Shortzcasts to and from a JSON object with one string field, audioUrl, using Moshi's
 * reader and writer. Reading goes through each key, keeps audioUrl, skips any other key, and
 * builds the object only after the closing brace has been consumed. Writing always emits that
 * single key.
 */
package net.solbeno.models.service.episode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShortzcastsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Shortzcasts>() {
  /**
   * Index 0 here is the 0 branch in fromJson; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("audioUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "audioUrl")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Shortzcasts").append(')') }

  override fun fromJson(reader: JsonReader): Shortzcasts {
    var audioUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> audioUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioUrl",
            "audioUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Thrown when the key never appeared; a JSON null for audioUrl has already thrown during the
    // read.
    return Shortzcasts(
        audioUrl = audioUrl ?: throw Util.missingProperty("audioUrl", "audioUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Shortzcasts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("audioUrl")
    stringAdapter.toJson(writer, value_.audioUrl)
    writer.endObject()
  }
}
