/*
 * Converts a Trigger to and from a JSON object with Moshi. Reading walks the object's names
 * against a fixed name table and gathers each value into a nullable local. Once the object is
 * closed, it checks the required values and builds the Trigger. Writing emits all sixteen
 * properties in the same order as the table. Both directions hand each value to one of six
 * delegate adapters, which are looked up once when the adapter is built.
 */
package net.solbeno.marketing.trigger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only here, to resolve the delegate adapters that every later read and
 * write reuses.
 */
class TriggerJsonAdapter(moshi: Moshi) : JsonAdapter<Trigger>() {
    /**
     * The position of each name in this table is the index that selectName returns, running from
     * "event" at 0 to "tags" at 15, so adding or reordering a name means renumbering the branches
     * in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "campaignId",
            "variantId", "revision", "campaignType", "externalId", "externalType",
            "baseRequestUrl", "initialDelaySeconds", "frequencyCapSeconds", "maxImpressions",
            "defaultDelaySetting", "defaultFrequencySetting", "defaultImpressionsSetting",
            "placeholders", "tags")
    /**
     * One string adapter serves all eight string properties; the last argument only names the
     * first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "event")
    /**
     * Shared by the two second-count properties, both of which are required.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            kotlin.collections.emptySet(), "initialDelaySeconds")
    /**
     * The boxed Int type lets a JSON null come through as null, which keeps maxImpressions
     * optional.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            kotlin.collections.emptySet(), "maxImpressions")
    /**
     * Shared by the three optional boolean settings, each of which may be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            kotlin.collections.emptySet(), "defaultDelaySetting")
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(kotlin.collections.Map::class.java, String::class.java, String::class.java), kotlin.collections.emptySet(), "placeholders")
    private val setOfStringAdapter: JsonAdapter<kotlin.collections.Set<String>> = moshi.adapter(Types.newParameterizedType(kotlin.collections.Set::class.java, String::class.java), kotlin.collections.emptySet(), "tags")

    /**
     * The capacity 29 is the exact length of the text built here (21 + 7 + 1 characters), so the
     * builder never has to grow.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append("Trigger").append(')') }

    /**
     * Each property sits in a null local until its name is read, which tells an absent property
     * apart from one that was seen. If a name appears twice, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): Trigger {
        var event: String? = null
        var campaignId: String? = null
        var variantId: String? = null
        var revision: String? = null
        var campaignType: String? = null
        var externalId: String? = null
        var externalType: String? = null
        var baseRequestUrl: String? = null
        var initialDelaySeconds: Long? = null
        var frequencyCapSeconds: Long? = null
        var maxImpressions: Int? = null
        var defaultDelaySetting: Boolean? = null
        var defaultFrequencySetting: Boolean? = null
        var defaultImpressionsSetting: Boolean? = null
        var placeholders: Map<String, String>? = null
        var tags: Set<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the table index for a known name or -1 for any other name.
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a required property fails at once with the property
                // name and reader path, before the rest of the object is read.
                0 -> event = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
                1 -> campaignId = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("campaignId", "campaignId", reader)
                2 -> variantId = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("variantId", "variantId", reader)
                3 -> revision = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("revision", "revision", reader)
                4 -> campaignType = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("campaignType", "campaignType", reader)
                5 -> externalId = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("externalId", "externalId", reader)
                6 -> externalType = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("externalType", "externalType", reader)
                7 -> baseRequestUrl = this.stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("baseRequestUrl", "baseRequestUrl", reader)
                8 -> initialDelaySeconds = this.longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("initialDelaySeconds", "initialDelaySeconds", reader)
                9 -> frequencyCapSeconds = this.longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("frequencyCapSeconds", "frequencyCapSeconds", reader)
                // These four are optional, so a JSON null leaves the local null just as an absent
                // name does.
                10 -> maxImpressions = this.nullableIntAdapter.fromJson(reader)
                11 -> defaultDelaySetting = this.nullableBooleanAdapter.fromJson(reader)
                12 -> defaultFrequencySetting = this.nullableBooleanAdapter.fromJson(reader)
                13 -> defaultImpressionsSetting = this.nullableBooleanAdapter.fromJson(reader)
                // A placeholders object with no members is accepted and yields an empty map; only
                // null or absence fails.
                14 -> placeholders = this.mapOfStringStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("placeholders", "placeholders", reader)
                15 -> tags = this.setOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("tags", "tags", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value whatever its shape lets input carry extra properties
                    // without failing the read.
                    reader.skipValue()
                }
            }
        }
        // Missing properties can only be detected once the whole object has been consumed, which
        // is why the checks come after this call.
        reader.endObject()
        // A required local that is still null here means its name never appeared. For example,
        // {"event":"a"} gets through the loop but fails here on campaignId, the first missing
        // property in argument order.
        return Trigger(
                event = event ?: throw Util.missingProperty("event", "event", reader),
                campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaignId", reader),
                variantId = variantId ?: throw Util.missingProperty("variantId", "variantId", reader),
                revision = revision ?: throw Util.missingProperty("revision", "revision", reader),
                campaignType = campaignType ?: throw Util.missingProperty("campaignType", "campaignType", reader),
                externalId = externalId ?: throw Util.missingProperty("externalId", "externalId", reader),
                externalType = externalType ?: throw Util.missingProperty("externalType", "externalType", reader),
                baseRequestUrl = baseRequestUrl ?: throw Util.missingProperty("baseRequestUrl", "baseRequestUrl", reader),
                initialDelaySeconds = initialDelaySeconds ?: throw Util.missingProperty("initialDelaySeconds", "initialDelaySeconds", reader),
                frequencyCapSeconds = frequencyCapSeconds ?: throw Util.missingProperty("frequencyCapSeconds", "frequencyCapSeconds", reader),
                maxImpressions = maxImpressions,
                defaultDelaySetting = defaultDelaySetting,
                defaultFrequencySetting = defaultFrequencySetting,
                defaultImpressionsSetting = defaultImpressionsSetting,
                placeholders = placeholders ?: throw Util.missingProperty("placeholders", "placeholders", reader),
                tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
        )
    }

    /**
     * A null Trigger is rejected because this adapter only writes concrete objects.
     */
    override fun toJson(writer: JsonWriter, value_: Trigger?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written, including those whose values are null, and they follow
        // the same order as the options table.
        writer.beginObject()
        writer.name("event")
        this.stringAdapter.toJson(writer, value_.event)
        writer.name("campaignId")
        this.stringAdapter.toJson(writer, value_.campaignId)
        writer.name("variantId")
        this.stringAdapter.toJson(writer, value_.variantId)
        writer.name("revision")
        this.stringAdapter.toJson(writer, value_.revision)
        writer.name("campaignType")
        this.stringAdapter.toJson(writer, value_.campaignType)
        writer.name("externalId")
        this.stringAdapter.toJson(writer, value_.externalId)
        writer.name("externalType")
        this.stringAdapter.toJson(writer, value_.externalType)
        writer.name("baseRequestUrl")
        this.stringAdapter.toJson(writer, value_.baseRequestUrl)
        writer.name("initialDelaySeconds")
        this.longAdapter.toJson(writer, value_.initialDelaySeconds)
        writer.name("frequencyCapSeconds")
        this.longAdapter.toJson(writer, value_.frequencyCapSeconds)
        writer.name("maxImpressions")
        // The four optional values are passed on even when they are null, so the nullable
        // delegates decide how null is written.
        this.nullableIntAdapter.toJson(writer, value_.maxImpressions)
        writer.name("defaultDelaySetting")
        this.nullableBooleanAdapter.toJson(writer, value_.defaultDelaySetting)
        writer.name("defaultFrequencySetting")
        this.nullableBooleanAdapter.toJson(writer, value_.defaultFrequencySetting)
        writer.name("defaultImpressionsSetting")
        this.nullableBooleanAdapter.toJson(writer, value_.defaultImpressionsSetting)
        writer.name("placeholders")
        this.mapOfStringStringAdapter.toJson(writer, value_.placeholders)
        writer.name("tags")
        this.setOfStringAdapter.toJson(writer, value_.tags)
        // Closes the object opened above; a name written without a value before this point would
        // leave the writer in an invalid state.
        writer.endObject()
    }
}
