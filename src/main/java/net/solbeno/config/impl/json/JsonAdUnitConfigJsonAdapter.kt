/*
 * Converts JsonAdUnitConfig to and from a JSON object with the keys id, type, provider and
 * trigger, handing each value to a Moshi adapter looked up once at construction. Reading accepts
 * keys in any order, skips unknown ones, rejects a null or absent id, type or provider, and
 * records in a bit mask whether trigger appeared. When trigger was read, the primary constructor
 * is called directly; otherwise a constructor that takes the mask is found by reflection and
 * cached, so the class's own default for trigger applies. Writing emits all four fields in a fixed
 * order.
 */
package net.solbeno.config.impl.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.solbeno.config.api.ads.ConfigAdProvider
import net.solbeno.config.api.ads.ConfigAdTrigger
import net.solbeno.config.api.ads.ConfigAdType
import java.lang.reflect.Constructor

class JsonAdUnitConfigJsonAdapter(moshi: Moshi) : JsonAdapter<JsonAdUnitConfig>() {
    /**
     * The key order here fixes the indices that selectName returns in fromJson, so 0 is id and 3
     * is trigger.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "type",
            "provider",
            "trigger")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val configAdTypeAdapter: JsonAdapter<ConfigAdType> =
            moshi.adapter(ConfigAdType::class.java, emptySet(), "type")

    private val configAdProviderAdapter: JsonAdapter<ConfigAdProvider> =
            moshi.adapter(ConfigAdProvider::class.java, emptySet(), "provider")

    private val nullableConfigAdTriggerAdapter: JsonAdapter<ConfigAdTrigger?> =
            moshi.adapter(ConfigAdTrigger::class.java, emptySet(), "trigger")

    @Volatile
    private var constructorRef: Constructor<JsonAdUnitConfig>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("JsonAdUnitConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonAdUnitConfig {
        var id: String? = null
        var type: ConfigAdType? = null
        var provider: ConfigAdProvider? = null
        var trigger: ConfigAdTrigger? = null
        // Every bit starts set; clearing bit 3, the position of trigger among the constructor
        // parameters, marks trigger as supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> type = configAdTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                2 -> provider = configAdProviderAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("provider", "provider", reader)
                3 -> {
                    // An explicit JSON null still clears the bit, so null is passed to the
                    // constructor instead of the default.
                    trigger = nullableConfigAdTriggerAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl <paramIndex>).inv()
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF7 is -1 with only bit 3 cleared, meaning trigger was read; for an object
        // holding only id, type and provider the mask stays -1 and the reflective path below runs.
        if (mask0 == 0xFFFFFFF7.toInt()) {
            // All parameters except the optional ones are present
            return JsonAdUnitConfig(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    provider = provider ?: throw Util.missingProperty("provider", "provider",
                            reader),
                    trigger = trigger
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<JsonAdUnitConfig> =
                this.constructorRef ?:
                JsonAdUnitConfig::class.java.getDeclaredConstructor(String::class.java,
                ConfigAdType::class.java, ConfigAdProvider::class.java,
                ConfigAdTrigger::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the looked-up signature: the four fields, the mask telling which
        // parameters take their default, and null for the marker parameter.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                provider ?: throw Util.missingProperty("provider", "provider", reader),
                trigger,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonAdUnitConfig?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        configAdTypeAdapter.toJson(writer, value_.type)
        writer.name("provider")
        configAdProviderAdapter.toJson(writer, value_.provider)
        writer.name("trigger")
        nullableConfigAdTriggerAdapter.toJson(writer, value_.trigger)
        writer.endObject()
    }
}
