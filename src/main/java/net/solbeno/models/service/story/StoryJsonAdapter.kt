/*
 * Converts Story objects to and from JSON objects with Moshi. When reading, each known key is
 * stored in a local variable, and those values are then passed to a Story constructor. An int
 * bitmask records which properties that have defaults were seen. If every one of them was present,
 * the public constructor is called directly. Otherwise a constructor found by reflection receives
 * the mask and fills in defaults for the absent ones. When writing, every property is emitted in a
 * fixed order. Nested values go through delegate adapters built once from the Moshi instance
 * passed in.
 */
package net.solbeno.models.service.story

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.solbeno.models.service.StoryType

/**
 * Kotlin adapter for Story.
 */
public class StoryJsonAdapter(moshi: Moshi) : JsonAdapter<Story>() {
  /**
   * Each name's position in this list is the index that selectName returns, so the when branches
   * in fromJson depend on this order. The JSON key "id" fills the uuid property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title", "description", "imageUrl", "imageMicrothumb", "thumbImageUrl", "thumbImageMicrothumb",
      "genres", "seasons", "authors", "types", "tags")

  /**
   * One adapter serves all seven string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Shared by both genres and tags.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "genres")

  private val listOfSeasonAdapter: JsonAdapter<List<Season>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Season::class.java), emptySet(),
      "seasons")

  private val listOfAuthorAdapter: JsonAdapter<List<Author>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Author::class.java), emptySet(),
      "authors")

  private val listOfStoryTypeAdapter: JsonAdapter<List<StoryType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StoryType::class.java), emptySet(),
      "types")

  /**
   * Holds the constructor after the first reflective lookup so later reads skip
   * getDeclaredConstructor. Volatile makes a stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Story>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Story").append(')')
    }

  override fun fromJson(reader: JsonReader): Story {
    var uuid: String? = null
    var title: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var imageMicrothumb: String? = null
    var thumbImageUrl: String? = null
    var thumbImageMicrothumb: String? = null
    var genres: List<String>? = null
    var seasons: List<Season>? = null
    var authors: List<Author>? = null
    var types_: List<StoryType>? = null
    var tags: List<String>? = null
    // Every bit starts at 1. Each property with a default clears its own bit when read, from title
    // at bit 1 through tags at bit 11. Bits 0 and 8 belong to uuid and seasons, which have no
    // default and are never cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, as it does for every key. A repeated key simply
        // overwrites the earlier value and leaves the mask unchanged.
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "id",
            reader)
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          description = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("description", "description", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
              "imageUrl", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          imageMicrothumb = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("imageMicrothumb", "imageMicrothumb", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          thumbImageUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("thumbImageUrl", "thumbImageUrl", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          thumbImageMicrothumb = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("thumbImageMicrothumb", "thumbImageMicrothumb", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          genres = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genres",
              "genres", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        // No mask update here, because seasons has no default and its absence is reported after
        // the object closes.
        8 -> seasons = listOfSeasonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("seasons", "seasons", reader)
        9 -> {
          authors = listOfAuthorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authors",
              "authors", reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          types_ = listOfStoryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_",
              "types", reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
              reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value 0xfffff101 means bits 1 to 7 and 9 to 11 are all cleared, so all ten defaultable
    // properties arrived and the !! operators below cannot fail. For example, JSON holding only
    // id, seasons and title leaves the mask at 0xfffffffd. That fails this test and takes the
    // reflective path.
    if (mask == 0xfffff101.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Story(
          uuid = uuid ?: throw Util.missingProperty("uuid", "id", reader),
          title = title!!,
          description = description!!,
          imageUrl = imageUrl!!,
          imageMicrothumb = imageMicrothumb!!,
          thumbImageUrl = thumbImageUrl!!,
          thumbImageMicrothumb = thumbImageMicrothumb!!,
          genres = genres!!,
          seasons = seasons ?: throw Util.missingProperty("seasons", "seasons", reader),
          authors = authors!!,
          types = types_!!,
          tags = tags!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("DEPRECATION")
    val localConstructor: Constructor<Story> = this.constructorRef ?:
        Story::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is looked up by its full parameter list: the twelve properties, an int
        // mask, and the marker type. Twelve properties fit within one int of mask bits.
        this.constructorRef = it }
    // Each bit still set in the mask tells the constructor to substitute the default for that
    // position, so the null values passed for unread properties are ignored. Missing uuid or
    // seasons still throws, as in the direct path.
    return localConstructor.newInstance(
        uuid ?: throw Util.missingProperty("uuid", "id", reader),
        title,
        description,
        imageUrl,
        imageMicrothumb,
        thumbImageUrl,
        thumbImageMicrothumb,
        genres,
        seasons ?: throw Util.missingProperty("seasons", "seasons", reader),
        authors,
        types_,
        tags,
        mask,
        /*DefaultConstructorMarker*/null)
  }

  /**
   * Writes all twelve properties in the same order as options, with uuid written under "id". Empty
   * lists are written as empty arrays. A null Story throws instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Story?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("imageMicrothumb")
    stringAdapter.toJson(writer, value_.imageMicrothumb)
    writer.name("thumbImageUrl")
    stringAdapter.toJson(writer, value_.thumbImageUrl)
    writer.name("thumbImageMicrothumb")
    stringAdapter.toJson(writer, value_.thumbImageMicrothumb)
    writer.name("genres")
    listOfStringAdapter.toJson(writer, value_.genres)
    writer.name("seasons")
    listOfSeasonAdapter.toJson(writer, value_.seasons)
    writer.name("authors")
    listOfAuthorAdapter.toJson(writer, value_.authors)
    writer.name("types")
    listOfStoryTypeAdapter.toJson(writer, value_.types)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }
}
