/*
 * Converts StoryItem objects to and from JSON objects with Moshi, handing each field to an adapter
 * for its type. Reading matches keys against a fixed name table and records in a bitmask which
 * defaulted fields were seen. It then builds the item with the plain constructor when every field
 * was present, or otherwise with a defaulting constructor that is found by reflection and cached
 * after first use. Writing emits all nine fields in a fixed order.
 */
package net.solbeno.models.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.solbeno.models.service.story.Author
import java.lang.reflect.Constructor

@Suppress("PrivatePropertyName", "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantExplicitType", "RedundantNullableReturnType")
public class StoryItemJsonAdapter(moshi: Moshi) : JsonAdapter<StoryItem>() {
  /**
   * The order of these names fixes the indices that selectName returns and that the branches in
   * fromJson match, so a new key must go in the same position in both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "imageUrl", "imageMicrothumb", "status", "authors", "types", "tags")


  /**
   * This one adapter serves all five String properties; the last argument only names the property
   * in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val storyStatusAdapter: JsonAdapter<StoryStatus> =
      moshi.adapter(StoryStatus::class.java, emptySet(), "status")

  private val listOfAuthorAdapter: JsonAdapter<List<Author>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Author::class.java), emptySet(),
      "authors")

  private val listOfStoryTypeAdapter: JsonAdapter<List<StoryType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StoryType::class.java),
      emptySet(), "types")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * Holds the defaulting constructor once it has been looked up; it is volatile so a value stored
   * by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<StoryItem>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("StoryItem").append(')')
  }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): StoryItem {
    reader.beginObject()
    var id_: String? = null
    var title: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var imageMicrothumb: String? = null
    var status: StoryStatus? = null
    var authors: List<Author>? = null
    var types_: List<StoryType>? = null
    var tags: List<String>? = null
    // Each cleared bit marks a property that was present and must not get its default value.
    var mask0 = -1
    // A key that appears twice overwrites its earlier value, and an explicit JSON null for any
    // field throws, even for fields that have defaults.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id gets no mask bit because it has no default; if it is absent, that is caught only when
        // the item is built.
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          // This clears bit 1, and the later branches clear bits 2 through 8 in option order.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
              "imageUrl", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          imageMicrothumb =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageMicrothumb",
              "imageMicrothumb", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          status = storyStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          authors = listOfAuthorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authors",
              "authors", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          types_ = listOfStoryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_",
              "types", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
              "tags", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe01 is -1 with bits 1 to 8 cleared, so this holds only when all eight defaulted
    // fields appeared, and the casts below cannot fail. If title was missing, bit 1 stays set,
    // mask0 is 0xfffffe03, and the else branch runs.
    if (mask0 == 0xfffffe01.toInt()) {
      return StoryItem(
         id = id_ ?: throw Util.missingProperty("id", "id", reader),
         title = title as kotlin.String,
         description = description as kotlin.String,
         imageUrl = imageUrl as kotlin.String,
         imageMicrothumb = imageMicrothumb as kotlin.String,
         status = status as net.solbeno.models.service.StoryStatus,
         authors = authors as kotlin.collections.List<net.solbeno.models.service.story.Author>,
         types = types_ as kotlin.collections.List<net.solbeno.models.service.StoryType>,
         tags = tags as kotlin.collections.List<kotlin.String>
      )
    } else {
      // The lookup names the nine property types, then the int mask and the marker that Kotlin's
      // default-argument constructor takes; threads racing here may each do the lookup before the
      // cache is set.
      val localConstructor: Constructor<StoryItem> = this.constructorRef
          ?: StoryItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, StoryStatus::class.java,
          List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Nulls passed for absent fields are replaced by their defaults because their mask bits are
      // still set; the trailing null fills the marker slot.
      return localConstructor.newInstance(
        id_ ?: throw Util.missingProperty("id", "id", reader), // 0
        title, // 1
        description, // 2
        imageUrl, // 3
        imageMicrothumb, // 4
        status, // 5
        authors, // 6
        types_, // 7
        tags, // 8
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StoryItem?): Unit {
    // A null item is rejected rather than written as JSON null, so callers who want null output
    // must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written even when it equals its default, so reading this output back finds
    // every key present.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("imageMicrothumb")
    stringAdapter.toJson(writer, value_.imageMicrothumb)
    writer.name("status")
    storyStatusAdapter.toJson(writer, value_.status)
    writer.name("authors")
    listOfAuthorAdapter.toJson(writer, value_.authors)
    writer.name("types")
    listOfStoryTypeAdapter.toJson(writer, value_.types)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }
}
