/*
 * Converts VariantForUser objects to and from JSON objects through Moshi. Each property is handled
 * by a child adapter that is resolved once, when the class is constructed. Reading collects each
 * recognised key into a nullable local variable. It then builds the object and rejects any
 * required property that is missing. Writing emits the same JSON key names that reading
 * recognises, so output from toJson can be read back by fromJson.
 */
package net.solbeno.marketing.campaign.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VariantForUserJsonAdapter(moshi: Moshi) : JsonAdapter<VariantForUser>() {
    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on that order. Note that the JSON keys "webviewUrl", "webviewValues" and
     * "defaultEventTriggerSettings" differ from the Kotlin property names they fill.
     */
    private val options = JsonReader.Options.of("campaignId", "variantId", "revision",
            "campaignType", "externalId", "externalType", "webviewUrl", "webviewValues",
            "eventTriggerSettings", "defaultEventTriggerSettings", "tags")

    /**
     * One adapter serves every required string field. The last argument is only the field name
     * that Moshi uses in its error messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "campaignId")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "externalId")
    private val mapOfStringStringAdapter = moshi.adapter<Map<String, String>>(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "webViewValues")
    private val mapOfStringEventTriggerSettingAdapter = moshi.adapter<Map<String, EventTriggerSetting>>(
            Types.newParameterizedType(Map::class.java, String::class.java, EventTriggerSetting::class.java),
            emptySet(), "eventTriggerSettings")
    /**
     * This adapter is nullable, so JSON null is accepted for the default trigger setting.
     */
    private val nullableEventTriggerSettingAdapter = moshi.adapter<EventTriggerSetting?>(EventTriggerSetting::class.java,
            emptySet(), "defaultTriggerSettings")
    private val nullableSetOfStringAdapter = moshi.adapter<Set<String>?>(
            Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "tags")

    override fun toString(): String {
        return "GeneratedJsonAdapter(VariantForUser)"
    }

    /**
     * Each local variable stays null until its key is read. For required fields, null therefore
     * means the key was absent. If a key appears twice, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): VariantForUser {
        reader.beginObject()
        var campaignId: String? = null
        var variantId: String? = null
        var revision: String? = null
        var campaignType: String? = null
        var externalId: String? = null
        var externalType: String? = null
        var webViewUrl: String? = null
        var webViewValues: Map<String, String>? = null
        var eventTriggerSettings: Map<String, EventTriggerSetting>? = null
        var defaultTriggerSettings: EventTriggerSetting? = null
        var tags: Set<String>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key that is not in options, which sends it to the skip
            // branch.
            when (reader.selectName(options)) {
                // Required fields throw as soon as an explicit JSON null is read, instead of
                // waiting for the missing-property check at the end.
                0 -> campaignId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("campaignId", "campaignId", reader)
                1 -> variantId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("variantId", "variantId", reader)
                2 -> revision = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("revision", "revision", reader)
                3 -> campaignType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("campaignType", "campaignType", reader)
                // Optional fields take JSON null directly, so a null value and an absent key both
                // leave the field null.
                4 -> externalId = nullableStringAdapter.fromJson(reader)
                5 -> externalType = nullableStringAdapter.fromJson(reader)
                6 -> webViewUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webViewUrl", "webviewUrl", reader)
                7 -> webViewValues = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webViewValues", "webviewValues", reader)
                8 -> eventTriggerSettings = mapOfStringEventTriggerSettingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventTriggerSettings", "eventTriggerSettings", reader)
                9 -> defaultTriggerSettings = nullableEventTriggerSettingAdapter.fromJson(reader)
                10 -> tags = nullableSetOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped, or the reader would land on the
                    // value when it expects the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so only the first missing field is reported. For
        // example, an object holding only campaignId fails on variantId, even though later
        // required fields are also absent.
        return VariantForUser(
                campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaignId", reader),
                variantId = variantId ?: throw Util.missingProperty("variantId", "variantId", reader),
                revision = revision ?: throw Util.missingProperty("revision", "revision", reader),
                campaignType = campaignType ?: throw Util.missingProperty("campaignType", "campaignType", reader),
                externalId = externalId,
                externalType = externalType,
                webViewUrl = webViewUrl ?: throw Util.missingProperty("webViewUrl", "webviewUrl", reader),
                webViewValues = webViewValues ?: throw Util.missingProperty("webViewValues", "webviewValues", reader),
                eventTriggerSettings = eventTriggerSettings ?: throw Util.missingProperty("eventTriggerSettings", "eventTriggerSettings", reader),
                defaultTriggerSettings = defaultTriggerSettings,
                tags = tags
        )
    }

    /**
     * Non-null input writes the keys in the same order as options. The optional fields are passed
     * to their nullable adapters even when they are null.
     */
    override fun toJson(writer: JsonWriter, value_: VariantForUser?) {
        if (value_ == null) {
            // A null value is rejected here because this adapter is not null-safe on its own.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaignId")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.name("variantId")
        stringAdapter.toJson(writer, value_.variantId)
        writer.name("revision")
        stringAdapter.toJson(writer, value_.revision)
        writer.name("campaignType")
        stringAdapter.toJson(writer, value_.campaignType)
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.name("externalType")
        nullableStringAdapter.toJson(writer, value_.externalType)
        writer.name("webviewUrl")
        stringAdapter.toJson(writer, value_.webViewUrl)
        writer.name("webviewValues")
        mapOfStringStringAdapter.toJson(writer, value_.webViewValues)
        writer.name("eventTriggerSettings")
        mapOfStringEventTriggerSettingAdapter.toJson(writer, value_.eventTriggerSettings)
        // The JSON key here differs from the property name defaultTriggerSettings, matching index
        // 9 in options.
        writer.name("defaultEventTriggerSettings")
        nullableEventTriggerSettingAdapter.toJson(writer, value_.defaultTriggerSettings)
        writer.name("tags")
        nullableSetOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
