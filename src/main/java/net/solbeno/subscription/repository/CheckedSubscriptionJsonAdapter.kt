/*
 * Converts CheckedSubscription to and from JSON objects with Moshi. fromJson walks the object's
 * keys and matches each against a fixed option table by index. It parses each value with a shared
 * per-type adapter into a nullable local, then builds the record once the object ends. toJson
 * writes the same six keys back in the same order. A missing key or an explicit null for any field
 * fails the read.
 */
package net.solbeno.subscription.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckedSubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckedSubscription>() {

    /**
     * The indices here drive the when branches in fromJson, from 0 for uuid through 5 for
     * paymentActive, so reordering names needs matching branch changes.
     */
    private val options: Options = Options.of("uuid", "source", "active", "activeUntilMs",
            "id", "paymentActive")

    /**
     * Shared by uuid, source and id. The last argument only names a field for Moshi's diagnostics.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "uuid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "active")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "activeUntilMs")

    override fun toString(): String = "GeneratedJsonAdapter(CheckedSubscription)"

    override fun fromJson(reader: JsonReader): CheckedSubscription {
        var uuid: String? = null
        var source: String? = null
        var active: Boolean? = null
        var activeUntilMs: Long? = null
        var id: String? = null
        var paymentActive: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key whose value is JSON null throws here instead of leaving the local
                // null. A key seen twice keeps its last value.
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                2 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                3 -> activeUntilMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeUntilMs", "activeUntilMs", reader)
                4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                5 -> paymentActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentActive", "paymentActive", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so every key must have appeared. For example, an object lacking
        // paymentActive throws missingProperty naming that field.
        return CheckedSubscription(uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader), source =
        source ?: throw Util.missingProperty("source", "source", reader), active =
        active ?: throw Util.missingProperty("active", "active", reader), activeUntilMs =
        activeUntilMs ?: throw Util.missingProperty("activeUntilMs", "activeUntilMs", reader), id =
        id ?: throw Util.missingProperty("id", "id", reader), paymentActive =
        paymentActive ?: throw Util.missingProperty("paymentActive", "paymentActive", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CheckedSubscription?) {
        if (value_ == null) {
            // Nullable values need the adapter's nullSafe() wrapper; passing null here fails.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("activeUntilMs")
        longAdapter.toJson(writer, value_.activeUntilMs)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("paymentActive")
        booleanAdapter.toJson(writer, value_.paymentActive)
        writer.endObject()
    }
}
