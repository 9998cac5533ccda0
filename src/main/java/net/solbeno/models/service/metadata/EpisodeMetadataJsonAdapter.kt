/*
 * Reads and writes EpisodeMetadata as a six-key JSON object through Moshi. fromJson stores the
 * values in locals and uses a bitmask to record which defaulted fields arrived. After endObject it
 * calls the plain constructor if all four defaulted fields were present. Otherwise it calls
 * Kotlin's default-arguments constructor by reflection, so missing fields take the class defaults.
 * uuid and numMessages must be present, and no key may be JSON null.
 */
package net.solbeno.models.service.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpisodeMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EpisodeMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "title", "description",
      "locked", "storyUuid", "numMessages")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "locked")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "numMessages")

  @Volatile
  private var constructorRef: Constructor<EpisodeMetadata>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EpisodeMetadata").append(')') }

  override fun fromJson(reader: JsonReader): EpisodeMetadata {
    var uuid: String? = null
    var title: String? = null
    var description: String? = null
    // Starts as false rather than null; if locked is absent, false is passed, but its mask bit
    // stays set so the default applies.
    var locked: Boolean? = false
    var storyUuid: String? = null
    var numMessages: Int? = null

    // A set bit n makes the default constructor use parameter n's default. Bits 1 to 4 belong to
    // title, description, locked and storyUuid, and each is cleared when its field is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          locked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locked", "locked",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          storyUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storyUuid",
              "storyUuid", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> numMessages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numMessages",
            "numMessages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 has every bit set except bits 1 to 4, so equality means all defaulted fields were
    // read. Example: if only uuid, title and numMessages are present, mask0 is 0xfffffffd, the
    // else branch runs, and description, locked and storyUuid get their defaults.
    if (mask0 == 0xffffffe1.toInt()) {
      // The mask test proves all four defaulted fields were assigned, so the !! assertions below
      // hold.
      return EpisodeMetadata(
          uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
          numMessages = numMessages ?: throw Util.missingProperty("numMessages", "numMessages",
              reader),
          title = title!!,
          description = description!!,
          locked = locked!!,
          storyUuid = storyUuid!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          EpisodeMetadata::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The arguments are the six fields, then mask0, then the marker parameter, which receives
      // null.
      return localConstructor.newInstance(
          uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
          title,
          description,
          locked,
          storyUuid,
          numMessages ?: throw Util.missingProperty("numMessages", "numMessages", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes all six keys in a fixed order, defaults included; a null value throws, so nullable
   * callers must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: EpisodeMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("locked")
    booleanAdapter.toJson(writer, value_.locked)
    writer.name("storyUuid")
    stringAdapter.toJson(writer, value_.storyUuid)
    writer.name("numMessages")
    intAdapter.toJson(writer, value_.numMessages)
    writer.endObject()
  }
}
