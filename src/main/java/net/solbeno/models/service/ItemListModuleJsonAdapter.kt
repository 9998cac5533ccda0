/*
 * Converts ItemListModule to and from JSON with Moshi. The constructor gets two adapters from the
 * given Moshi: one String adapter, used for both id and title, and one List<StoryItem> adapter.
 * fromJson accepts the keys in any order, holds each in a nullable local and builds the object
 * only after the closing brace. toJson always writes id, title and items, in that order.
 */
package net.solbeno.models.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ItemListModuleJsonAdapter(moshi: Moshi) : JsonAdapter<ItemListModule>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, and the when branches in fromJson
     * rely on that. Reordering these names means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val listOfStoryItemAdapter: JsonAdapter<List<StoryItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StoryItem::class.java),
            emptySet(), "items")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ItemListModule").append(')')
    }

    override fun fromJson(reader: JsonReader): ItemListModule {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var items: List<StoryItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once. An absent key is caught only after
                // endObject, by missingProperty. If a key repeats, the last value wins.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> items = listOfStoryItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips nested objects or arrays, so unknown keys with any
                    // shape are ignored rather than failing the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","items":[]} gets past endObject, then throws missingProperty for
        // title.
        return ItemListModule(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ItemListModule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("items")
        listOfStoryItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
