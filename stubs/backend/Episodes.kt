// Part of the backend stand-in (see BackendServer.kt).
package stubs.backend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.PI
import kotlin.math.sin

/**
 * Episodes by id (GET episodes/{id}) with their characters, messages, images, narration and
 * audio URLs, and the audio they name (GET media/{key}.wav, a tone written in code).
 */
class Episodes(private val server: BackendServer) {

    private val sounds = ConcurrentHashMap<String, ByteArray>()

    init {
        server.on("GET", "/episodes/{episodeId}") { call ->
            val episode = server.content.episode(call.groups[0])
            if (episode == null) fail(404, mapOf("error" to "no episode ${call.groups[0]}"))
            else Json.reply(episodeJson(episode, server.content.locked(episode, call)))
        }
        server.on("GET", "/media/{name}.wav") { call ->
            val name = call.groups[0]
            val episode = server.content.episode(name.substringAfter('-'))
            when {
                episode == null -> fail(404)
                name.startsWith("narration-") -> Reply(200, "audio/wav", wav(name, messages(episode).count { it.narrated } * SEGMENT_SECONDS))
                name.startsWith("cast-") && episode.story.audio -> Reply(200, "audio/wav", wav(name, 12.0))
                else -> fail(404)
            }
        }
    }

    private class Line(
        val type: String,
        val format: String,
        val character: Int?,
        val text: String = "",
        val image: String = "",
        val action: String = "NONE",
        val timeoutMs: Int = 0,
    ) {
        val narrated: Boolean get() = text.isNotEmpty() && format != "TYPING"
    }

    fun messageCount(episode: EpisodeRef): Int = messages(episode).size

    /** The episode's messages, made from its story's cast and lines. */
    private fun messages(ep: EpisodeRef): List<Line> {
        val story = ep.story
        val line = { n: Int -> story.lines[(ep.index * 2 + n) % story.lines.size] }
        val next = story.episodes.getOrNull(ep.index + 1)
        return listOf(
            Line("SCENE_CHANGE", "PLAIN_TEXT_EMPHASIZED", null, ep.title),
            Line("CHARACTER", "PLAIN_TEXT", 0, line(0)),
            Line("CHARACTER", "TYPING", 1, action = "TIMEOUT_DELETE_ON_NEXT", timeoutMs = 1200),
            Line("CHARACTER", "PLAIN_TEXT", 1, line(1)),
            Line("CHARACTER", "PLAIN_TEXT", 0, image = "scene-${ep.id}"),
            Line("CHARACTER", "PLAIN_TEXT", 0, line(2)),
            Line("CHARACTER", "SINGLE_EMOJI", 1, "\uD83D\uDE31"),
            Line("CHARACTER", "PLAIN_TEXT_ITALIC", 1, line(3)),
            Line("SYSTEM", "PLAIN_TEXT_EMPHASIZED", null, "Author's note: thank you for reading ${story.title}!"),
            Line("SYSTEM", "PLAIN_TEXT", null, if (next != null) "To be continued in \"${next.title}\"." else "The end."),
        )
    }

    private fun episodeJson(ep: EpisodeRef, locked: Boolean): Map<String, Any?> {
        val story = ep.story
        val content = server.content
        val lines = if (locked) emptyList() else messages(ep)
        var clock = 0.0
        return mapOf(
            "id" to ep.id, "title" to ep.title, "description" to content.episodeDescription(ep), "locked" to locked,
            "storyUuid" to story.id, "storyTitle" to story.title, "seasonTitle" to ep.seasonTitle,
            "nextEpisodeTitle" to story.episodes.getOrNull(ep.index + 1)?.title.orEmpty(),
            "imageUrl" to content.imageUrl("episode-${ep.id}", 720, 480),
            "backgroundUrl" to content.imageUrl("background-${ep.id}", 720, 1280),
            "imageMicrothumb" to content.microthumb("episode-${ep.id}"),
            "thumbImageUrl" to content.imageUrl("episode-${ep.id}", 240, 360),
            "thumbImageMicrothumb" to content.microthumb("episode-${ep.id}"),
            "characters" to if (locked) emptyMap() else story.cast.indices.associate { c ->
                val id = "${story.id}-c$c"
                id to mapOf(
                    "id" to id, "name" to story.cast[c], "color" to NAME_COLORS[c], "alignment" to ALIGN[c],
                    "avatarUrl" to content.imageUrl("avatar-$id", 128, 128), "avatarMicrothumb" to content.microthumb("avatar-$id"),
                    "letterPlaceholder" to story.cast[c].take(1),
                )
            },
            "narrationUrl" to if (locked) "" else "${server.baseUrl}media/narration-${ep.id}.wav",
            "messages" to lines.mapIndexed { i, m ->
                mapOf(
                    "id" to "${ep.id}-m${i + 1}", "type" to m.type, "action" to m.action, "timeoutMs" to m.timeoutMs,
                    "character" to (m.character?.let { "${story.id}-c$it" } ?: ""),
                    "alignment" to (m.character?.let { ALIGN[it] } ?: if (m.format == "PLAIN_TEXT") "LEFT" else "CENTER"),
                    "characterNameColor" to (m.character?.let { NAME_COLORS[it] } ?: "#C4C4C4"),
                    "backgroundColor" to (m.character?.let { BUBBLE_COLORS[it] } ?: "#20232B"),
                    "letterBackgroundColor" to (m.character?.let { NAME_COLORS[it] } ?: "#4477E8"),
                    "letterColor" to "#FFFFFF", "textColor" to "#FFFFFF",
                    "text" to m.text, "textFormat" to m.format,
                    "imageUrl" to if (m.image.isEmpty()) "" else content.imageUrl(m.image, 720, 480),
                    "imageMicrothumb" to if (m.image.isEmpty()) "" else content.microthumb(m.image),
                    "narration" to if (m.narrated) mapOf("start" to clock, "end" to clock + SEGMENT_SECONDS).also { clock += SEGMENT_SECONDS } else null,
                )
            },
            "shortzcasts" to if (story.audio && !locked) mapOf("audioUrl" to "${server.baseUrl}media/cast-${ep.id}.wav") else null,
            "numMessages" to messageCount(ep),
        )
    }

    /** A 16-bit mono 8 kHz WAV: a tone whose pitch steps every segment. */
    private fun wav(key: String, seconds: Double): ByteArray = sounds.getOrPut(key) {
        val rate = 8000
        val samples = (seconds * rate).toInt()
        val data = ByteArrayOutputStream(samples * 2)
        for (i in 0 until samples) {
            val step = (i / (SEGMENT_SECONDS * rate)).toInt() % 4
            val value = (sin(2 * PI * (330 + 110 * step) * i / rate) * 8000).toInt()
            data.write(value and 0xff)
            data.write((value shr 8) and 0xff)
        }
        val out = ByteArrayOutputStream()
        DataOutputStream(out).apply {
            fun le32(v: Int) = writeInt(Integer.reverseBytes(v))
            fun le16(v: Int) = writeShort(java.lang.Short.reverseBytes(v.toShort()).toInt())
            writeBytes("RIFF"); le32(36 + data.size()); writeBytes("WAVE")
            writeBytes("fmt "); le32(16); le16(1); le16(1); le32(rate); le32(rate * 2); le16(2); le16(16)
            writeBytes("data"); le32(data.size())
            write(data.toByteArray())
        }
        out.toByteArray()
    }

    companion object {
        const val SEGMENT_SECONDS = 1.5
        private val ALIGN = listOf("LEFT", "RIGHT")
        private val NAME_COLORS = listOf("#F2994A", "#56CCF2")
        private val BUBBLE_COLORS = listOf("#2E3A59", "#4477E8")
    }
}
