package stubs.backend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.PI
import kotlin.math.sin

/** The messages of each episode, made from its story's cast and lines. */
class Episodes(private val server: BackendServer) {

    private val sounds = ConcurrentHashMap<String, ByteArray>()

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

    companion object {
        const val SEGMENT_SECONDS = 1.5
        private val ALIGN = listOf("LEFT", "RIGHT")
        private val NAME_COLORS = listOf("#F2994A", "#56CCF2")
        private val BUBBLE_COLORS = listOf("#2E3A59", "#4477E8")
    }
}
