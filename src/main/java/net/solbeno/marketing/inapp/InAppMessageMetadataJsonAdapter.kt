/*
 * Converts InAppMessageMetadata to and from a JSON object with Moshi. Names are matched through
 * one Options table by index, so its order must match the when branches in fromJson. Reading
 * rejects explicit nulls at once and absent fields after the object closes; writing emits all five
 * fields in fixed order.
 */
package net.solbeno.marketing.inapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.io.IOException

class InAppMessageMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<InAppMessageMetadata>() {
    /**
     * This order sets the indices 0 to 4 that selectName returns; reordering it alone would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String?>(
            "campaignId", "externalId", "externalType", "locale", "webviewValues"
        ))

    /**
     * Shared by all four string fields; declared nullable so the checks in fromJson handle a null
     * result.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        setOf<Annotation?>(), "campaignId")

    /**
     * Built on the Java Map interface, so Moshi resolves a map adapter for Map<String, String>.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
                String::class.java, String::class.java), setOf<Annotation?>(), "webviewValues")

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("InAppMessageMetadata").append(')')
        }
    }

    /**
     * Fields may come in any order; a repeated name keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): InAppMessageMetadata {
        var campaignId: String? = null
        var externalId: String? = null
        var externalType: String? = null
        var locale: String? = null
        var webviewValues: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well consumes any nested object or array under the
                    // unknown key before the next name is read.
                    reader.skipValue()
                }
                0 -> {
                    campaignId = stringAdapter.fromJson(reader)
                    // This catches an explicit JSON null; a field that never appears at all is
                    // caught after the loop.
                    if (campaignId == null) {
                        throw Util.unexpectedNull("campaignId", "campaignId", reader)
                    }
                }
                1 -> {
                    externalId = stringAdapter.fromJson(reader)
                    if (externalId == null) {
                        throw Util.unexpectedNull("externalId", "externalId", reader)
                    }
                }
                2 -> {
                    externalType = stringAdapter.fromJson(reader)
                    if (externalType == null) {
                        throw Util.unexpectedNull("externalType", "externalType", reader)
                    }
                }
                3 -> {
                    locale = stringAdapter.fromJson(reader)
                    if (locale == null) {
                        throw Util.unexpectedNull("locale", "locale", reader)
                    }
                }
                4 -> {
                    webviewValues = mapOfStringStringAdapter.fromJson(reader)
                    if (webviewValues == null) {
                        throw Util.unexpectedNull("webviewValues", "webviewValues", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A null here means the field never appeared; arguments are evaluated in order, so a
        // payload missing both locale and webviewValues reports locale.
        return InAppMessageMetadata(
            campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaignId", reader),
            externalId = externalId ?: throw Util.missingProperty("externalId", "externalId", reader),
            externalType = externalType ?:
                throw Util.missingProperty("externalType", "externalType", reader),
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
            webviewValues = webviewValues ?:
                throw Util.missingProperty("webviewValues", "webviewValues", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: InAppMessageMetadata?) {
        // Thrown before any token is written, so the writer is left unchanged.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // An empty webviewValues map is still written, as {}.
        writer.beginObject()
        writer.name("campaignId")
        stringAdapter.toJson(writer, value.campaignId)
        writer.name("externalId")
        stringAdapter.toJson(writer, value.externalId)
        writer.name("externalType")
        stringAdapter.toJson(writer, value.externalType)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("webviewValues")
        mapOfStringStringAdapter.toJson(writer, value.webviewValues)
        writer.endObject()
    }
}
