/*
 * Converts a PromoItemModule to and from a JSON object whose four keys, id, title, displaySize and
 * item, are all required. Moshi supplies the delegate adapters when the adapter is built. fromJson
 * reads the keys in any order, and each value goes through its delegate. A JSON null throws at
 * once, and a key that never appears throws once the object is closed. toJson writes the same four
 * keys in a fixed order.
 */
package net.solbeno.models.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoItemModuleJsonAdapter(moshi: Moshi) : JsonAdapter<PromoItemModule>() {
    /**
     * The index of each name here is the branch number in fromJson, so reordering this list means
     * renumbering the when branches too.
     */
    private val options = JsonReader.Options.of("id", "title", "displaySize", "item")

    /**
     * A single String adapter serves both id and title.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val displaySizeAdapter: JsonAdapter<DisplaySize> = moshi.adapter<DisplaySize>(
        DisplaySize::class.java, emptySet(),
        "displaySize"
    )

    private val storyPromoItemAdapter: JsonAdapter<StoryPromoItem> = moshi.adapter<StoryPromoItem>(
        StoryPromoItem::class.java, emptySet(),
        "item"
    )

    override fun fromJson(reader: JsonReader): PromoItemModule {
        var id: String? = null
        var title: String? = null
        var displaySize: DisplaySize? = null
        var item: StoryPromoItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known key or -1 for any other key; if a key repeats,
            // its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // This throws for a key present with a JSON null; an absent key is caught only
                    // after the loop.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    displaySize = displaySizeAdapter.fromJson(reader)
                    if (displaySize == null) throw Util.unexpectedNull(
                        "displaySize", "displaySize", reader
                    )
                }
                3 -> {
                    item = storyPromoItemAdapter.fromJson(reader)
                    if (item == null) throw Util.unexpectedNull("item", "item", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent required key is reported through Moshi's JsonDataException, checked in the
        // order id, title, displaySize, item.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (displaySize == null) throw Util.missingProperty(
            "displaySize", "displaySize",
            reader
        )
        if (item == null) throw Util.missingProperty("item", "item", reader)
        return PromoItemModule(
            id = id,
            title = title,
            displaySize = displaySize,
            item = item
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoItemModule?) {
        // A null module cannot be written directly; callers must wrap this adapter with nullSafe.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write" +
                " nullable values."
        )
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("displaySize")
        displaySizeAdapter.toJson(writer, value.displaySize)
        writer.name("item")
        storyPromoItemAdapter.toJson(writer, value.item)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoItemModule)"
}
