/*
 * Converts ConfigRequest to and from JSON with Moshi. Reading matches each key against a fixed
 * name table, parses its value with a string, nullable string or boolean delegate, and records in
 * a bitmask which of the nine properties appeared; writing emits all nine keys in the same fixed
 * order. When some keys are missing, the class's default-argument constructor is looked up by
 * reflection once and cached for later reads.
 */
package net.solbeno.config.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigRequest>() {
    /**
     * The indexes 0 to 8 returned by selectName follow this order, and each index clears bit (1
     * shl index) in the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zid",
        "osApiVersion", "appVersion", "locale", "beta", "dogfood", "loggedIn", "tosAccepted",
        "override_experiment")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "zid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "osApiVersion")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "beta")

    /**
     * Caches the reflected constructor; Volatile makes a lookup done by one thread visible to
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigRequest>? = null

    /**
     * The 35-character capacity matches the length of the fixed text built here.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ConfigRequest").append(')') }

    public override fun fromJson(reader: JsonReader): ConfigRequest {
        var zid: String? = null
        var osApiVersion: String? = null
        var appVersion: String? = null
        var locale: String? = null
        var beta: Boolean? = false
        var dogfood: Boolean? = false
        var loggedIn: Boolean? = false
        var tosAccepted: String? = null
        var override_experiment: String? = null
        // All bits start set; reading a key clears its bit, so a set bit among the low nine means
        // that key was absent. For example, a body with only zid and osApiVersion leaves mask at
        // -4, with bits 2 to 8 still set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are skipped together with their values rather than
                    // failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    zid = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    // An explicit JSON null is rejected for osApiVersion and the three booleans,
                    // while an absent key just keeps its bit set.
                    osApiVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "osApiVersion", "osApiVersion", reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    appVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    beta = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beta",
                        "beta", reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    dogfood = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dogfood", "dogfood", reader)
                    mask = mask and (32.inv())
                }
                6 -> {
                    loggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "loggedIn", "loggedIn", reader)
                    mask = mask and (64.inv())
                }
                7 -> {
                    tosAccepted = nullableStringAdapter.fromJson(reader)
                    mask = mask and (128.inv())
                }
                8 -> {
                    override_experiment = nullableStringAdapter.fromJson(reader)
                    mask = mask and (256.inv())
                }
            }
        }
        reader.endObject()
        // -512 has only the low nine bits clear, so this path runs when every key was present and
        // all values can go to the primary constructor.
        if (mask == (-512)) {
            return ConfigRequest(
                zid = zid,
                osApiVersion = osApiVersion as String,
                appVersion = appVersion,
                locale = locale,
                beta = beta!!,
                dogfood = dogfood!!,
                loggedIn = loggedIn!!,
                tosAccepted = tosAccepted,
                overrideExperiment = override_experiment
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The signature is the nine properties, then the Int mask and the marker that
                // Kotlin adds to a constructor with default arguments.
                localConstructor = ConfigRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Parameters whose mask bit is set take their declared defaults instead of the passed
            // values, so a missing osApiVersion becomes the empty string rather than null.
            return localConstructor.newInstance(zid, osApiVersion, appVersion, locale, beta, dogfood, loggedIn, tosAccepted, override_experiment, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nullable ones through the nullable delegate, in the same
        // order as the options table.
        writer.beginObject()
        writer.name("zid")
        nullableStringAdapter.toJson(writer, value_.zid)
        writer.name("osApiVersion")
        stringAdapter.toJson(writer, value_.osApiVersion)
        writer.name("appVersion")
        nullableStringAdapter.toJson(writer, value_.appVersion)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.name("beta")
        booleanAdapter.toJson(writer, value_.beta)
        writer.name("dogfood")
        booleanAdapter.toJson(writer, value_.dogfood)
        writer.name("loggedIn")
        booleanAdapter.toJson(writer, value_.loggedIn)
        writer.name("tosAccepted")
        nullableStringAdapter.toJson(writer, value_.tosAccepted)
        writer.name("override_experiment")
        nullableStringAdapter.toJson(writer, value_.overrideExperiment)
        writer.endObject()
    }
}
