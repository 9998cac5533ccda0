/*
 * Converts MessageNarrationMetadata to and from a JSON object with two Float fields, start and
 * end. The reader loop stores each known field, skips unknown ones, and builds the object only
 * after the whole object has been read. Both fields are required, and neither may be null.
 */
package net.solbeno.models.service.episode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MessageNarrationMetadataJsonAdapter(
    moshi: Moshi) : JsonAdapter<MessageNarrationMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
        emptySet(), "start")

    /**
     * The capacity of 46 is 21 for the prefix, 24 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("MessageNarrationMetadata").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageNarrationMetadata {
        return reader.run {
            var start: Float? = null
            var end: Float? = null
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown names and their values are skipped whole.
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        // A JSON null throws here, so only a real number reaches the Float.
                        start = floatAdapter.fromJson(this) ?:
                        throw Util.unexpectedNull("start", "start", this)
                    }
                    1 -> {
                        end = floatAdapter.fromJson(this) ?:
                        throw Util.unexpectedNull("end", "end", this)
                    }
                }
            }
            endObject()
            // A field that never appeared is still null at this point, so the constructor call
            // throws a missing-property error instead of building the object.
            MessageNarrationMetadata(
                start = start ?: throw Util.missingProperty("start", "start", this),
                end = end ?: throw Util.missingProperty("end", "end", this)
            )
        }
    }

    /**
     * A null value throws. Otherwise both Floats are written, start first.
     */
    override fun toJson(writer: JsonWriter, value_: MessageNarrationMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        floatAdapter.toJson(writer, value_.start)
        writer.name("end")
        floatAdapter.toJson(writer, value_.end)
        writer.endObject()
    }
}
