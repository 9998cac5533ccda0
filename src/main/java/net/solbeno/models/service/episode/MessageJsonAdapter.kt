/*
 * Reads and writes a Message as a JSON object with sixteen named fields, each value handled by a
 * Moshi adapter for its type. fromJson matches each name against the options table and reads the
 * value into a local. Every field except id, type and alignment clears its own bit in an int mask
 * when read. After the object ends, the mask picks one of two paths. If all such fields were
 * present, Message is built directly. Otherwise a reflected constructor receives the mask, and
 * Kotlin fills in default values for the fields whose bits are still set. toJson writes all
 * sixteen fields in the same order.
 */
package net.solbeno.models.service.episode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
    /**
     * The position of each name here is the index that selectName returns. The when-branches in
     * fromJson and the mask bit of each field depend on that index, so reordering this list breaks
     * both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "action", "timeoutMs", "character", "alignment",
            "characterNameColor", "backgroundColor", "letterBackgroundColor", "letterColor",
            "textColor", "text", "textFormat", "imageUrl", "imageMicrothumb", "narration")

    /**
     * This one adapter serves every String field, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val episodeMessageTypeAdapter: JsonAdapter<EpisodeMessageType> =
        moshi.adapter<EpisodeMessageType>(EpisodeMessageType::class.java, emptySet(), "type")

    private val episodeMessageActionTypeAdapter: JsonAdapter<EpisodeMessageActionType> =
        moshi.adapter<EpisodeMessageActionType>(EpisodeMessageActionType::class.java, emptySet(),
            "action")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "timeoutMs")

    private val alignmentTypeAdapter: JsonAdapter<AlignmentType> =
        moshi.adapter<AlignmentType>(AlignmentType::class.java, emptySet(), "alignment")

    private val textFormatTypeAdapter: JsonAdapter<TextFormatType> =
        moshi.adapter<TextFormatType>(TextFormatType::class.java, emptySet(), "textFormat")

    /**
     * This is the only adapter whose value may be null, because narration is the only field that
     * accepts JSON null.
     */
    private val nullableMessageNarrationMetadataAdapter:
            JsonAdapter<MessageNarrationMetadata?> =
        moshi.adapter<MessageNarrationMetadata?>(MessageNarrationMetadata::class.java, emptySet(),
            "narration")

    /**
     * The reflected constructor is cached after its first lookup. Threads that race may each look
     * it up, but every result is the same constructor, and the last one stored is reused.
     */
    @Volatile
    private var constructorRef: Constructor<Message>? = null

    /**
     * The capacity of 29 matches the result exactly: 21 characters for the prefix, 7 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Message").append(')')
    }

    /**
     * Unknown names are skipped. An explicit null for any field other than narration throws. A
     * missing id, type or alignment throws once the object has been read.
     */
    override fun fromJson(reader: JsonReader): Message {
        return reader.run {
            var id: String? = null
            var type: EpisodeMessageType? = null
            var action: EpisodeMessageActionType? = null
            // If timeoutMs never appears, this 0 is still passed to the reflected constructor, but
            // its mask bit stays set there.
            var timeoutMs: Int = 0
            var character: String? = null
            var alignment: AlignmentType? = null
            var characterNameColor: String? = null
            var backgroundColor: String? = null
            var letterBackgroundColor: String? = null
            var letterColor: String? = null
            var textColor: String? = null
            var text: String? = null
            var textFormat: TextFormatType? = null
            var imageUrl: String? = null
            var imageMicrothumb: String? = null
            var narration: MessageNarrationMetadata? = null
            // Every bit starts set. Reading a field clears bit n, where n is that field's index in
            // options, so a set bit marks a field that was absent.
            var mask0: Int = -1
            beginObject()
            while (hasNext()) {
                // selectName returns the index of a known name in options, or -1 if the name is
                // not in the table.
                when (selectName(options)) {
                    -1 -> {
                        // The unknown name and its whole value, including any nested object or
                        // array, are consumed so the loop stays in step.
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        // An explicit JSON null is rejected here. id has no mask bit, so its
                        // absence is only caught after the loop.
                        id = stringAdapter.fromJson(this) ?:
                        throw Util.unexpectedNull("id", "id", this)
                    }
                    1 -> {
                        type = episodeMessageTypeAdapter.fromJson(this) ?:
                        throw Util.unexpectedNull("type", "type", this)
                    }
                    2 -> {
                        action = episodeMessageActionTypeAdapter.fromJson(this) ?:
                        throw Util.unexpectedNull("action", "action", this)
                        // 0xfffffffb has only bit 2 clear, so AND-ing with it marks action, at
                        // index 2, as read and leaves the other bits unchanged.
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                    3 -> {
                        timeoutMs = intAdapter.fromJson(this) ?:
                        throw Util.unexpectedNull("timeoutMs", "timeoutMs", this)
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                    4 -> {
                        character = stringAdapter.fromJson(this) ?:
                        throw Util.unexpectedNull("character", "character", this)
                        mask0 = mask0 and 0xffffffef.toInt()
                    }
                    5 -> {
                        alignment = alignmentTypeAdapter.fromJson(this) ?:
                        throw Util.unexpectedNull("alignment", "alignment", this)
                    }
                    6 -> {
                        characterNameColor = stringAdapter.fromJson(this) ?:
                        throw Util.unexpectedNull("characterNameColor", "characterNameColor", this)
                        mask0 = mask0 and 0xffffffbf.toInt()
                    }
                    7 -> {
                        backgroundColor = stringAdapter.fromJson(this) ?:
                        throw Util.unexpectedNull("backgroundColor", "backgroundColor", this)
                        mask0 = mask0 and 0xffffff7f.toInt()
                    }
                    8 -> {
                        letterBackgroundColor = stringAdapter.fromJson(this) ?:
                        throw Util.unexpectedNull("letterBackgroundColor", "letterBackgroundColor",
                            this)
                        mask0 = mask0 and 0xfffffeff.toInt()
                    }
                    9 -> {
                        letterColor = stringAdapter.fromJson(this) ?:
                        throw Util.unexpectedNull("letterColor", "letterColor", this)
                        mask0 = mask0 and 0xfffffdff.toInt()
                    }
                    10 -> {
                        textColor = stringAdapter.fromJson(this) ?:
                        throw Util.unexpectedNull("textColor", "textColor", this)
                        mask0 = mask0 and 0xfffffbff.toInt()
                    }
                    11 -> {
                        text = stringAdapter.fromJson(this) ?:
                        throw Util.unexpectedNull("text", "text", this)
                        mask0 = mask0 and 0xfffff7ff.toInt()
                    }
                    12 -> {
                        textFormat = textFormatTypeAdapter.fromJson(this) ?:
                        throw Util.unexpectedNull("textFormat", "textFormat", this)
                        mask0 = mask0 and 0xffffefff.toInt()
                    }
                    13 -> {
                        imageUrl = stringAdapter.fromJson(this) ?:
                        throw Util.unexpectedNull("imageUrl", "imageUrl", this)
                        mask0 = mask0 and 0xffffdfff.toInt()
                    }
                    14 -> {
                        imageMicrothumb = stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("imageMicrothumb", "imageMicrothumb", this)
                        mask0 = mask0 and 0xffffbfff.toInt()
                    }
                    15 -> {
                        // A JSON null is accepted and still clears bit 15, so an explicit null
                        // replaces the default with null rather than keeping it.
                        narration = nullableMessageNarrationMetadataAdapter.fromJson(this)
                        mask0 = mask0 and 0xffff7fff.toInt()
                    }
                }
            }
            endObject()
            // 0xffff0023 is -1 with bits 2–4 and 6–15 cleared, which is every field that owns a
            // bit. Only bits 0, 1 and 5 stay set, for id, type and alignment, which never clear.
            // Equality therefore means that all defaultable fields were read, so the casts below
            // find non-null values.
            if (mask0 == 0xffff0023.toInt()) {
                Message(
                    id = id ?: throw Util.missingProperty("id", "id", this),
                    type = type ?: throw Util.missingProperty("type", "type", this),
                    action = action as EpisodeMessageActionType,
                    timeoutMs = timeoutMs,
                    character = character as String,
                    alignment = alignment ?: throw Util.missingProperty("alignment", "alignment", this),
                    characterNameColor = characterNameColor as String,
                    backgroundColor = backgroundColor as String,
                    letterBackgroundColor = letterBackgroundColor as String,
                    letterColor = letterColor as String,
                    textColor = textColor as String,
                    text = text as String,
                    textFormat = textFormat as TextFormatType,
                    imageUrl = imageUrl as String,
                    imageMicrothumb = imageMicrothumb as String,
                    narration = narration
                )
            } else {
                // The lookup takes the sixteen field types plus a trailing int mask and the marker
                // type, the constructor form Kotlin uses to fill in default arguments.
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<Message> =
                    this@MessageJsonAdapter.constructorRef ?:
                    Message::class.java.getDeclaredConstructor(String::class.java,
                        EpisodeMessageType::class.java, EpisodeMessageActionType::class.java,
                        Int::class.javaPrimitiveType, String::class.java, AlignmentType::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        TextFormatType::class.java, String::class.java, String::class.java,
                        MessageNarrationMetadata::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@MessageJsonAdapter.constructorRef = it }
                // Absent fields are passed as null or 0. The mask tells the constructor which
                // parameters to replace with their defaults, and the final null fills the marker
                // slot.
                localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", this),
                    type ?: throw Util.missingProperty("type", "type", this),
                    action,
                    timeoutMs,
                    character,
                    alignment ?: throw Util.missingProperty("alignment", "alignment", this),
                    characterNameColor,
                    backgroundColor,
                    letterBackgroundColor,
                    letterColor,
                    textColor,
                    text,
                    textFormat,
                    imageUrl,
                    imageMicrothumb,
                    narration,
                    mask0,
                    null
                )
            }
        }
    }

    /**
     * A null Message throws instead of writing JSON null. Every field is written, including a null
     * narration, which goes out as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Message?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        episodeMessageTypeAdapter.toJson(writer, value_.type)
        writer.name("action")
        episodeMessageActionTypeAdapter.toJson(writer, value_.action)
        writer.name("timeoutMs")
        intAdapter.toJson(writer, value_.timeoutMs)
        writer.name("character")
        stringAdapter.toJson(writer, value_.character)
        writer.name("alignment")
        alignmentTypeAdapter.toJson(writer, value_.alignment)
        writer.name("characterNameColor")
        stringAdapter.toJson(writer, value_.characterNameColor)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("letterBackgroundColor")
        stringAdapter.toJson(writer, value_.letterBackgroundColor)
        writer.name("letterColor")
        stringAdapter.toJson(writer, value_.letterColor)
        writer.name("textColor")
        stringAdapter.toJson(writer, value_.textColor)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("textFormat")
        textFormatTypeAdapter.toJson(writer, value_.textFormat)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("imageMicrothumb")
        stringAdapter.toJson(writer, value_.imageMicrothumb)
        writer.name("narration")
        nullableMessageNarrationMetadataAdapter.toJson(writer, value_.narration)
        writer.endObject()
    }
}
