/*
 * Converts Episode objects to and from JSON objects with Moshi, handing each property to a
 * per-type adapter built once from the Moshi instance. Reading walks the object's keys and records
 * in a bit mask which properties appeared. It then calls the Episode constructor directly when all
 * of them were present, or otherwise a cached reflective constructor that fills the absent ones
 * with their defaults. Writing emits all eighteen keys in a fixed order, and the JSON key "id"
 * maps to the uuid property in both directions.
 */
package net.solbeno.models.service.episode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EpisodeJsonAdapter(moshi: Moshi) : JsonAdapter<Episode>() {
  /**
   * selectName returns an index into this list, so its order must match the when branches in
   * fromJson and the mask bit each branch clears: index n from 1 to 17 clears bit n, while index
   * 0, "id", clears none.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "locked", "storyUuid", "storyTitle", "seasonTitle", "nextEpisodeTitle", "imageUrl",
      "backgroundUrl", "imageMicrothumb", "thumbImageUrl", "thumbImageMicrothumb", "characters",
      "narrationUrl", "messages", "shortzcasts", "numMessages")

  /**
   * One String adapter serves every string property; the last argument only names the property
   * when Moshi describes this lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "locked")

  private val mapOfStringCharacterAdapter: JsonAdapter<Map<String, Character>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Character::class.java), emptySet(), "characters")

  private val listOfMessageAdapter: JsonAdapter<List<Message>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java), emptySet(),
      "messages")

  /**
   * The only nullable adapter: fromJson stores a JSON null for shortzcasts instead of throwing as
   * it does for every other property.
   */
  private val nullableShortzcastsAdapter: JsonAdapter<Shortzcasts?> =
      moshi.adapter(Shortzcasts::class.java, emptySet(), "shortzcasts")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "numMessages")

  @Volatile
  private var constructorRef: Constructor<Episode>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Episode").append(')') }

  override fun fromJson(reader: JsonReader): Episode {
    // Non-null placeholders for the primitive parameters, since the default-argument constructor
    // cannot take null for a Boolean or Int; the mask bit decides whether this value or the
    // default is used.
    var locked: Boolean? = false
    var numMessages: Int? = 0
    reader.beginObject()
    // Starts with all bits set, and each property read clears its bit (title is bit 1 through
    // numMessages at bit 17), so a bit still set marks a property absent from the JSON.
    var mask = -1
    var uuid: String? = null
    var title: String? = null
    var description: String? = null
    var imageMicrothumb: String? = null
    var thumbImageUrl: String? = null
    var thumbImageMicrothumb: String? = null
    var imageUrl: String? = null
    var backgroundUrl: String? = null
    var storyUuid: String? = null
    var storyTitle: String? = null
    var seasonTitle: String? = null
    var nextEpisodeTitle: String? = null
    var narrationUrl: String? = null
    var characters: Map<String, Character>? = null
    var messages: List<Message>? = null
    var shortzcasts: Shortzcasts? = null
     // A key that appears twice is read twice, and the later value wins.
     while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // uuid clears no bit because it has no default; if it is missing, that is reported once
          // the object is fully read.
          uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
          mask = mask and -3
        }
        2 -> {
          description = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("description", "description", reader)
          mask = mask and -5
        }
        3 -> {
          locked = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("locked", "locked", reader)
          mask = mask and -9
        }
        4 -> {
          storyUuid = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("storyUuid", "storyUuid", reader)
          mask = mask and -17
        }
        5 -> {
          storyTitle = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("storyTitle", "storyTitle", reader)
          mask = mask and -33
        }
        6 -> {
          seasonTitle = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("seasonTitle", "seasonTitle", reader)
          mask = mask and -65
        }
        7 -> {
          nextEpisodeTitle = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("nextEpisodeTitle", "nextEpisodeTitle", reader)
          mask = mask and -129
        }
        8 -> {
          imageUrl = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
          mask = mask and -257
        }
        9 -> {
          backgroundUrl = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("backgroundUrl", "backgroundUrl", reader)
          mask = mask and -513
        }
        10 -> {
          imageMicrothumb = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("imageMicrothumb", "imageMicrothumb", reader)
          mask = mask and -1025
        }
        11 -> {
          thumbImageUrl = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("thumbImageUrl", "thumbImageUrl", reader)
          mask = mask and -2049
        }
        12 -> {
          thumbImageMicrothumb = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("thumbImageMicrothumb", "thumbImageMicrothumb", reader)
          mask = mask and -4097
        }
        13 -> {
          characters = mapOfStringCharacterAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("characters", "characters", reader)
          mask = mask and -8193
        }
        14 -> {
          narrationUrl = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("narrationUrl", "narrationUrl", reader)
          mask = mask and -16385
        }
        15 -> {
          messages = listOfMessageAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("messages", "messages", reader)
          mask = mask and -32769
        }
        16 -> {
          // A JSON null is kept as null and still clears the bit, so an explicit null is not
          // replaced by the default.
          shortzcasts = nullableShortzcastsAdapter.fromJson(reader)
          mask = mask and -65537
        }
        17 -> {
          numMessages = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("numMessages", "numMessages", reader)
          mask = mask and -131073
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -262143 is -1 with bits 1 to 17 cleared (bits 1 to 17 sum to 262142, and the complement of
    // 262142 is -262143), meaning every property but uuid was read, so the !! below cannot fail
    // and no default is needed.
    return if (mask == -262143) {
      Episode(
          uuid = uuid ?: throw Util.missingProperty("uuid", "id", reader),
          title = title!!,
          description = description!!,
          locked = locked!!,
          storyUuid = storyUuid!!,
          storyTitle = storyTitle!!,
          seasonTitle = seasonTitle!!,
          nextEpisodeTitle = nextEpisodeTitle!!,
          imageUrl = imageUrl!!,
          backgroundUrl = backgroundUrl!!,
          imageMicrothumb = imageMicrothumb!!,
          thumbImageUrl = thumbImageUrl!!,
          thumbImageMicrothumb = thumbImageMicrothumb!!,
          characters = characters!!,
          narrationUrl = narrationUrl!!,
          messages = messages!!,
          shortzcasts = shortzcasts,
          numMessages = numMessages!!
      )
    } else {
      // Example: JSON lacking only shortzcasts leaves bit 16 set, so mask is -262143 + 65536 =
      // -196607 and only shortzcasts takes its default. The parameter types are the 18 properties
      // followed by the Int mask and the marker type, the shape of Kotlin's default-argument
      // constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Episode::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Map::class.java, String::class.java, List::class.java, Shortzcasts::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Cached so that later reads with missing properties skip the reflective lookup.
          this.constructorRef = it}
      // Absent properties are passed as null or the primitive placeholders, and the constructor
      // ignores those values wherever the mask bit is set; the trailing null fills the marker
      // parameter.
      localConstructor.newInstance(
          uuid ?: throw Util.missingProperty("uuid", "id", reader),
          title,
          description,
          locked,
          storyUuid,
          storyTitle,
          seasonTitle,
          nextEpisodeTitle,
          imageUrl,
          backgroundUrl,
          imageMicrothumb,
          thumbImageUrl,
          thumbImageMicrothumb,
          characters,
          narrationUrl,
          messages,
          shortzcasts,
          numMessages,
          mask,
          null
      )
    }
  }

  /**
   * Rejects a null Episode instead of writing a JSON null, so call sites that may pass null need
   * the wrapped adapter the message names.
   */
  override fun toJson(writer: JsonWriter, value_: Episode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // uuid goes out under "id", the same key fromJson reads, so written output read back yields
    // the same uuid.
    writer.name("id")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("locked")
    booleanAdapter.toJson(writer, value_.locked)
    writer.name("storyUuid")
    stringAdapter.toJson(writer, value_.storyUuid)
    writer.name("storyTitle")
    stringAdapter.toJson(writer, value_.storyTitle)
    writer.name("seasonTitle")
    stringAdapter.toJson(writer, value_.seasonTitle)
    writer.name("nextEpisodeTitle")
    stringAdapter.toJson(writer, value_.nextEpisodeTitle)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("backgroundUrl")
    stringAdapter.toJson(writer, value_.backgroundUrl)
    writer.name("imageMicrothumb")
    stringAdapter.toJson(writer, value_.imageMicrothumb)
    writer.name("thumbImageUrl")
    stringAdapter.toJson(writer, value_.thumbImageUrl)
    writer.name("thumbImageMicrothumb")
    stringAdapter.toJson(writer, value_.thumbImageMicrothumb)
    writer.name("characters")
    mapOfStringCharacterAdapter.toJson(writer, value_.characters)
    writer.name("narrationUrl")
    stringAdapter.toJson(writer, value_.narrationUrl)
    writer.name("messages")
    listOfMessageAdapter.toJson(writer, value_.messages)
    writer.name("shortzcasts")
    // shortzcasts may be null here, and how that null appears depends on the writer's null
    // settings.
    nullableShortzcastsAdapter.toJson(writer, value_.shortzcasts)
    writer.name("numMessages")
    intAdapter.toJson(writer, value_.numMessages)
    writer.endObject()
  }
}
