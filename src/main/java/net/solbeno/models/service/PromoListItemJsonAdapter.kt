/*
 * Converts a PromoListItem to and from JSON, where every key may be missing. While reading,
 * fromJson records in a bitmask which keys were found. If all four are present, the primary
 * constructor builds the item. Otherwise the Kotlin default-arguments constructor fills in the
 * missing ones, and that constructor is looked up once by reflection and cached in constructorRef.
 */
package net.solbeno.models.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromoListItemJsonAdapter(moshi: Moshi) : JsonAdapter<PromoListItem>() {
    private val options = JsonReader.Options.of("title", "subtitle", "imageUrl", "deeplink")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * Only subtitle uses the nullable adapter, so it alone may be a JSON null without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "subtitle"
    )

    /**
     * Volatile so that a constructor cached by one thread is seen by others; concurrent first
     * calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<PromoListItem>? = null

    override fun fromJson(reader: JsonReader): PromoListItem {
        var title: String? = null
        var subtitle: String? = null
        var imageUrl: String? = null
        var deeplink: String? = null
        reader.beginObject()
        // Starting at -1 sets every bit, and each key that is read clears its own bit, bit 0 for
        // title through bit 3 for deeplink.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 0x0000_0001.inv()
                }
                1 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears bit 1, so a null subtitle is passed
                    // through rather than replaced by the default.
                    mask = mask and 0x0000_0002.inv()
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    mask = mask and 0x0000_0004.inv()
                }
                3 -> {
                    deeplink = stringAdapter.fromJson(reader)
                    if (deeplink == null) throw Util.unexpectedNull("deeplink", "deeplink", reader)
                    mask = mask and 0x0000_0008.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four properties were present, so no defaults are needed
        if (mask == -16) {
            return PromoListItem(
                title = title as String,
                subtitle = subtitle,
                imageUrl = imageUrl as String,
                deeplink = deeplink as String
            )
        }
        val localConstructor = this.constructorRef
        return if (localConstructor == null) {
            // This constructor takes the four fields, then an int mask whose set bits select
            // defaults, then the marker parameter.
            val newConstructor = PromoListItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker slot; the values passed for defaulted fields are
            // ignored.
            newConstructor.newInstance(title, subtitle, imageUrl, deeplink, mask, null)
        } else {
            localConstructor.newInstance(title, subtitle, imageUrl, deeplink, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PromoListItem?) {
        // A null item cannot be written directly; callers must wrap this adapter with nullSafe.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write" +
                " nullable values."
        )
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoListItem)"
}
