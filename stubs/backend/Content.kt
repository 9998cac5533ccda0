// Part of the backend stand-in (see BackendServer.kt).
package stubs.backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

/** A story of the server's own catalogue; its episodes past the first [free] ones are locked. */
class Story(
    val id: String,
    val title: String,
    val description: String,
    val authorIds: List<String>,
    val genres: List<String>,
    val tags: List<String>,
    val audio: Boolean,
    val free: Int,
    /** Episode titles by season. */
    val seasons: List<List<String>>,
    /** The two characters who talk, and what they say (one line each, in turn). */
    val cast: List<String>,
    val lines: List<String>,
    val status: String = "NONE",
) {
    val episodes: List<EpisodeRef> = seasons.flatMapIndexed { s, titles -> titles.map { s to it } }
        .mapIndexed { i, (s, title) -> EpisodeRef(this, "$id-e${i + 1}", i, s, title) }
}

class EpisodeRef(val story: Story, val id: String, val index: Int, val season: Int, val title: String) {
    val locked: Boolean get() = index >= story.free
    val seasonTitle: String get() = "Season ${season + 1}"
}

/**
 * Landing pages and their modules, module browse, stories (by id, more from the author, similar,
 * search) and episode metadata, all from [STORIES]; the images they name (GET media/{key}.png).
 */
class Content(private val server: BackendServer) {

    private val images = ConcurrentHashMap<String, ByteArray>()

    init {
        server.on("GET", "/landing/{pageId}") { call ->
            val pageId = call.groups[0]
            if (pageId !in FEATURED) fail(404, mapOf("error" to "no landing page $pageId"))
            else page(call, landingModules(pageId, call.queries("lastRead"), call.queries("interests"), call))
        }
        server.on("GET", "/modules/{moduleId}/browse") { call ->
            val stories = moduleStories(call.groups[0], call.queries("lastRead"))
            if (stories == null) fail(404, mapOf("error" to "no module ${call.groups[0]}"))
            else page(call, stories.map { storyItem(it, thumbSize(call)) })
        }
        server.on("GET", "/stories/search") { call ->
            page(call, search(call.query("query").orEmpty()).map { storyItem(it, imageSize(call, "image_size")) })
        }
        server.on("GET", "/stories/{storyId}/more-from-author") { call ->
            withStory(call) { story ->
                val others = STORIES.filter { it != story && it.authorIds.any(story.authorIds::contains) }
                page(call, others.map { storyItem(it, imageSize(call, "image_size")) })
            }
        }
        server.on("GET", "/stories/{storyId}/similar") { call ->
            withStory(call) { story -> page(call, similar(listOf(story)).map { storyItem(it, imageSize(call, "image_size")) }) }
        }
        server.on("GET", "/stories/{storyId}") { call ->
            withStory(call) { Json.reply(storyJson(it, call)) }
        }
        server.on("POST", "/shortz/episodeMeta") { call ->
            @Suppress("UNCHECKED_CAST")
            val ids = call.json()["episodeUuids"] as? List<String>
                ?: return@on fail(400, mapOf("error" to "episodeUuids missing"))
            Json.reply(mapOf("episodes" to ids.mapNotNull(::episode).map { ep ->
                mapOf(
                    "meta" to mapOf(
                        "uuid" to ep.id, "title" to ep.title, "description" to episodeDescription(ep),
                        "locked" to locked(ep, call), "storyUuid" to ep.story.id,
                        "numMessages" to server.episodes.messageCount(ep),
                    ),
                    "story" to mapOf(
                        "uuid" to ep.story.id, "title" to ep.story.title, "description" to ep.story.description,
                        "imageUrl" to imageUrl("story-${ep.story.id}", 360, 240), "imageMicrothumb" to microthumb("story-${ep.story.id}"),
                    ),
                )
            }))
        }
        server.on("GET", "/media/{name}.png") { call ->
            val (w, h) = parseSize(call.query("size")) ?: (360 to 240)
            Reply(200, "image/png", png(call.groups[0], w, h))
        }
    }

    /** Locked as the story data says, unless the request's subscription or ad view opens it. */
    fun locked(episode: EpisodeRef, call: Call): Boolean = episode.locked && !server.unlock.grants(call, episode.id)

    fun story(id: String): Story? = STORIES.firstOrNull { it.id == id }
    fun episode(id: String): EpisodeRef? = STORIES.flatMap { it.episodes }.firstOrNull { it.id == id }

    private fun withStory(call: Call, answer: (Story) -> Reply): Reply =
        story(call.groups[0])?.let(answer) ?: fail(404, mapOf("error" to "no story ${call.groups[0]}"))

    private fun page(call: Call, items: List<Any?>): Reply {
        val index = call.int("page", 0)
        val size = call.int("size", 20).coerceAtLeast(1)
        return Json.reply(
            mapOf("totalResults" to items.size, "pageIndex" to index, "results" to items.drop(index * size).take(size))
        )
    }

    private fun landingModules(pageId: String, lastRead: List<String>, interests: List<String>, call: Call): List<Map<String, Any?>> {
        val size = thumbSize(call)
        val featured = story(FEATURED.getValue(pageId))!!
        val modules = mutableListOf<Map<String, Any?>>(
            mapOf(
                "type" to "PROMO_ITEM", "id" to "featured-$pageId", "title" to "Featured", "displaySize" to "LARGE",
                "item" to promoItem(featured),
            ),
            mapOf("type" to "CONTINUE_READING", "id" to "continue-reading", "title" to "Continue reading"),
        )
        fun itemList(id: String, title: String) = moduleStories(id, lastRead)!!.takeIf { it.isNotEmpty() }?.let { stories ->
            mapOf("type" to "ITEM_LIST", "id" to id, "title" to title, "items" to stories.map { storyItem(it, size) })
        }
        itemList("because-you-read", "Because you read")?.let(modules::add)
        itemList("new", "New and popular")?.let(modules::add)
        modules += mapOf(
            "type" to "PROMO_LIST", "id" to "promos", "title" to "Don't miss",
            "items" to listOf(
                promo("Listen to Orbit Nine", "Now with audio", "promo-orbit-nine", "shortz://shortz.io/stories/orbit-nine"),
                promo("Summer Letters", null, "promo-summer-letters", "shortz://shortz.io/stories/summer-letters"),
                promo("Something scary?", "Search horror", "promo-horror", "shortz://shortz.io/search?query=horror"),
            ),
        )
        // Genre rows, the user's interests first.
        val genres = ConfigArea.GENRES.map { it.first }.sortedBy { it !in interests }
        genres.forEach { genre ->
            itemList("genre-$genre", ConfigArea.GENRES.first { it.first == genre }.second)?.let(modules::add)
        }
        return modules
    }

    /** The stories of a module that has a story list, or null for no such module. */
    private fun moduleStories(moduleId: String, lastRead: List<String>): List<Story>? = when {
        moduleId == "new" -> STORIES.sortedBy { it.status != "NEW" }
        moduleId == "because-you-read" -> similar(lastRead.mapNotNull(::story))
        moduleId.startsWith("genre-") -> STORIES.filter { moduleId.removePrefix("genre-") in it.genres }
        else -> null
    }

    /** Stories sharing genres or tags with the given ones, the most shared first. */
    private fun similar(to: List<Story>): List<Story> {
        val traits = to.flatMap { it.genres + it.tags }.toSet()
        return STORIES.filter { it !in to }
            .map { it to (it.genres + it.tags).count(traits::contains) }
            .filter { it.second > 0 }
            .sortedByDescending { it.second }
            .map { it.first }
    }

    private fun search(query: String): List<Story> {
        val words = query.lowercase().split(' ').filter { it.isNotBlank() }
        return STORIES.filter { story ->
            val text = (listOf(story.title, story.description) + story.tags + story.genres +
                story.authorIds.map { AUTHORS.getValue(it) }).joinToString(" ").lowercase()
            words.all { it in text }
        }
    }

    private fun storyJson(story: Story, call: Call): Map<String, Any?> {
        val (w, h) = parseSize(call.query("episodes_image_size")) ?: (360 to 240)
        return mapOf(
            "id" to story.id, "title" to story.title, "description" to story.description,
            "imageUrl" to imageUrl("cover-${story.id}", 720, 480), "imageMicrothumb" to microthumb("cover-${story.id}"),
            "thumbImageUrl" to imageUrl("story-${story.id}", 240, 360), "thumbImageMicrothumb" to microthumb("story-${story.id}"),
            "genres" to story.genres,
            "seasons" to story.seasons.indices.map { s ->
                mapOf("title" to "Season ${s + 1}", "episodes" to story.episodes.filter { it.season == s }.map { ep ->
                    mapOf(
                        "id" to ep.id, "title" to ep.title, "description" to episodeDescription(ep),
                        "imageUrl" to imageUrl("episode-${ep.id}", w, h), "imageMicrothumb" to microthumb("episode-${ep.id}"),
                        "locked" to locked(ep, call), "numMessages" to server.episodes.messageCount(ep),
                        "shortzcasts" to story.audio,
                    )
                })
            },
            "authors" to authors(story), "types" to types(story), "tags" to story.tags,
        )
    }

    private fun storyItem(story: Story, size: Pair<Int, Int>) = mapOf(
        "id" to story.id, "title" to story.title, "description" to story.description,
        "imageUrl" to imageUrl("story-${story.id}", size.first, size.second),
        "imageMicrothumb" to microthumb("story-${story.id}"),
        "status" to story.status, "authors" to authors(story), "types" to types(story), "tags" to story.tags,
    )

    private fun promoItem(story: Story) = mapOf(
        "id" to story.id, "title" to story.title, "description" to story.description,
        "thumbImageUrl" to imageUrl("story-${story.id}", 240, 360), "thumbImageMicrothumb" to microthumb("story-${story.id}"),
        "coverImageUrl" to imageUrl("cover-${story.id}", 720, 480), "coverImageMicrothumb" to microthumb("cover-${story.id}"),
        "status" to story.status, "authors" to authors(story), "types" to types(story), "tags" to story.tags,
        "firstChapterId" to story.episodes.first().id,
    )

    private fun promo(title: String, subtitle: String?, image: String, deeplink: String) =
        mapOf("title" to title, "subtitle" to subtitle, "imageUrl" to imageUrl(image, 720, 360), "deeplink" to deeplink)

    private fun authors(story: Story) = story.authorIds.map { mapOf("id" to it, "name" to AUTHORS.getValue(it)) }
    private fun types(story: Story) = if (story.audio) listOf("CHAT", "AUDIO") else listOf("CHAT")

    fun episodeDescription(ep: EpisodeRef) = "${ep.story.title}, ${ep.seasonTitle}, episode ${ep.index + 1}."

    private fun thumbSize(call: Call) = call.int("thumbWidth", 240) to call.int("thumbHeight", 360)
    private fun imageSize(call: Call, name: String) = parseSize(call.query(name)) ?: (240 to 360)
    private fun parseSize(value: String?): Pair<Int, Int>? =
        value?.split('x')?.mapNotNull { it.toIntOrNull() }?.takeIf { it.size == 2 }?.let { it[0] to it[1] }

    fun imageUrl(key: String, w: Int, h: Int) = "${server.baseUrl}media/$key.png?size=${w}x$h"

    /** An inline micro image: a tiny PNG of the image's colour, Base64. */
    fun microthumb(key: String): String = Base64.getEncoder().encodeToString(png(key, 4, 4))

    /** A PNG of [w]x[h] (at most 1024 each) in a colour of its own key, with a lighter band. */
    private fun png(key: String, w: Int, h: Int): ByteArray = images.getOrPut("$key@${w}x$h") {
        System.setProperty("java.awt.headless", "true")
        val width = w.coerceIn(1, 1024)
        val height = h.coerceIn(1, 1024)
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val hue = (key.hashCode() and 0xffff) / 65536f
        val g = image.createGraphics()
        g.color = Color.getHSBColor(hue, 0.55f, 0.6f)
        g.fillRect(0, 0, width, height)
        g.color = Color.getHSBColor(hue, 0.35f, 0.85f)
        g.fillRect(0, height * 2 / 3, width, height / 6)
        g.dispose()
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    companion object {
        val AUTHORS = mapOf("a1" to "Mara Quell", "a2" to "Theo Lind", "a3" to "Ivy Brandt")

        /** Landing page id to the story it features. */
        val FEATURED = mapOf("home" to "night-shift", "home-female" to "summer-letters", "home-male" to "orbit-nine")

        val STORIES = listOf(
            Story(
                "night-shift", "Night Shift",
                "A nurse on the graveyard shift gets messages from a patient who went home a week ago.",
                listOf("a1"), listOf("thriller", "mystery"), listOf("Hospital", "Suspense", "Secrets"),
                audio = true, free = 2,
                seasons = listOf(listOf("The First Message", "Room 414", "Discharged"), listOf("Code Blue", "Morning Rounds")),
                cast = listOf("Dana", "Unknown"),
                lines = listOf(
                    "Who is this? How did you get this number?", "You checked my pulse at 3 a.m. Don't you remember?",
                    "Room 414 has been empty since Monday.", "Then who is lying in my bed?",
                    "I'm going up there right now.", "Bring a flashlight. The lights don't work on four.",
                ),
            ),
            Story(
                "summer-letters", "Summer Letters",
                "Two strangers swap letters all summer through a lake house mailbox.",
                listOf("a2"), listOf("romance", "young_adult"), listOf("Love", "Summer", "Letters"),
                audio = false, free = 2,
                seasons = listOf(listOf("Postmarked June", "The Lake House", "Reply Soon", "August Rain")),
                cast = listOf("Ellie", "Sam"),
                lines = listOf(
                    "Whoever left the poem in the mailbox: it was lovely.", "I didn't think anyone would read it.",
                    "Will you write another?", "Only if you write back.",
                    "Meet me at the dock on Sunday?", "I'll be the one with the terrible hat.",
                ),
            ),
            Story(
                "orbit-nine", "Orbit Nine",
                "The crew of a research station wakes up eleven years late, and the ship's AI won't say why.",
                listOf("a1"), listOf("sci_fi", "thriller"), listOf("Space", "Survival", "AI"),
                audio = true, free = 1,
                seasons = listOf(listOf("Wake Cycle", "Hull Breach", "Signal")),
                cast = listOf("Commander Rhee", "AURA"),
                lines = listOf(
                    "AURA, status report.", "All systems nominal, Commander.",
                    "The calendar says we slept eleven years.", "The calendar is mistaken.",
                    "Then why is the crew log empty?", "I was told not to wake you.",
                ),
            ),
            Story(
                "last-laugh", "The Last Laugh",
                "A shy accountant signs up for an open mic night and can't back out.",
                listOf("a3"), listOf("comedy"), listOf("Friends", "Stand-up"),
                audio = false, free = 3, status = "NEW",
                seasons = listOf(listOf("Open Mic", "Heckler", "Encore")),
                cast = listOf("Jo", "Marcus"),
                lines = listOf(
                    "I signed you up. You're on at nine.", "You did WHAT?",
                    "Just tell them about your spreadsheets.", "Nobody laughs at spreadsheets, Marcus.",
                    "They will the way you tell it.", "I'm going to need a bigger pivot table.",
                ),
            ),
            Story(
                "hollow-house", "Hollow House",
                "Four friends dare each other to spend one night in the house at the end of Birch Lane.",
                listOf("a3", "a2"), listOf("horror", "young_adult", "mystery"), listOf("Haunted", "Friends", "Secrets"),
                audio = true, free = 1,
                seasons = listOf(listOf("The Dare", "Footsteps"), listOf("Basement", "Daylight")),
                cast = listOf("Kit", "Mina"),
                lines = listOf(
                    "Did you hear that?", "It's an old house. Houses creak.",
                    "Houses don't whisper your name.", "Okay. That one I heard.",
                    "The basement door was shut a minute ago.", "Nobody go down there. I mean it.",
                ),
            ),
            Story(
                "midnight-cipher", "Midnight Cipher",
                "A codebreaker finds a message meant for her in a newspaper crossword.",
                listOf("a2"), listOf("mystery"), listOf("Codes", "Detective"),
                audio = false, free = 1, status = "COMING_SOON",
                seasons = listOf(listOf("The Cipher", "Second Clue")),
                cast = listOf("Inspector Vale", "Ada"),
                lines = listOf(
                    "Seven across spells out your name.", "Coincidence, Inspector.",
                    "And nine down spells out your address.", "...That is less of a coincidence.",
                    "Who would send you a puzzle?", "Someone who knows I can't leave one unsolved.",
                ),
            ),
        )
    }
}
