package net.solbeno.shortz.search

import android.widget.EditText
import net.solbeno.paging.PageIndex
import net.solbeno.paging.PageSize
import net.solbeno.shortz.core.data.repository.SearchRepository
import net.solbeno.shortz.search.ui.SearchFragment
import net.solbeno.shortz.testing.AppTest
import net.solbeno.shortz.testing.describedAs
import net.solbeno.shortz.testing.tap
import net.solbeno.shortz.testing.textView
import net.solbeno.shortz.testing.viewWithId
import net.solbeno.shortz.ui.main.MainActivity
import net.solbeno.story.StoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "h1000dp")
class SearchTest : AppTest() {

    @Test
    fun typingAQueryShowsTheMatchingStoriesAndOneOpensItsStory() {
        backend.received.clear()
        val activity = openSearch()
        // Every story for the empty query, from the page fetched at the app's start.
        waitUntil("all stories") { listOf("Night Shift", "Summer Letters").all(visibleTexts()::contains) }
        assertEquals(1, searches("").size)
        assertEquals(listOf("15"), searches("").single().query["size"])

        type("horror")

        waitUntil("the matching story") { "Hollow House" in visibleTexts() && "Night Shift" !in visibleTexts() }
        assertEquals(listOf("0"), searches("horror").single().query["page"])
        tap(textView("Hollow House"))

        waitUntil("its story page") { activity.supportFragmentManager.fragments.any { it is StoryFragment } && "2 seasons" in visibleTexts().joinToString() }
    }

    @Test
    fun aTagSearchesForItBackStepsThroughTheQueriesAndClearShowsAll() {
        val activity = openSearch()
        type("thriller")
        waitUntil("the thrillers") { "Orbit Nine" in visibleTexts() && "Summer Letters" !in visibleTexts() }

        tap(textView("Space"))

        waitUntil("the tag's stories") { "Night Shift" !in visibleTexts() && query() == "Space" }
        pressBack(activity)
        waitUntil("the previous query") { query() == "thriller" && "Night Shift" in visibleTexts() }
        viewWithId("clearIcon")!!.performClick()
        waitUntil("all stories") { query() == "" && "Summer Letters" in visibleTexts() }
        assertTrue(activity.supportFragmentManager.fragments.any { it is SearchFragment })
    }

    @Test
    fun aQueryWithNoResultShowsTheEmptyView() {
        openSearch()
        type("zeppelin")

        waitUntil("the empty view") { "No stories match “zeppelin”." in visibleTexts() }
        assertTrue("No results" in visibleTexts())
        assertFalse("Night Shift" in visibleTexts())
    }

    @Test
    fun onlyTheEmptyQuerysFirstPageIsKeptAndLaterPagesFollowIt() {
        launchToLanding()
        val repository = app.lookup(SearchRepository::class.java)!!
        fun search(query: String, page: Int, size: Int): List<String> {
            var titles: List<String>? = null
            repository.searchStories(query, PageIndex(page), PageSize(size)).subscribe({ titles = it.results.map { s -> s.title } }, { throw it })
            waitUntil("page $page of \"$query\"") { titles != null }
            return titles!!
        }
        backend.received.clear()

        val all = search("", 0, 15)
        assertEquals(all.take(2), search("", 0, 2))
        assertEquals(all.drop(2).take(2), search("", 1, 2))
        search("", 1, 2)
        search("summer", 0, 15)
        search("summer", 0, 15)

        // The start's prefetch kept the empty query's first page of 15; a first page of another
        // size is kept once fetched; later pages and other queries are asked for each time.
        assertEquals(
            listOf("" to "0", "" to "1", "" to "1", "summer" to "0", "summer" to "0"),
            backend.received("/stories/search").map { it.query["query"]!!.single() to it.query["page"]!!.single() },
        )
    }

    private fun openSearch(): MainActivity {
        val activity = launchToLanding()
        describedAs("Search")!!.performClick()
        waitUntil("search") { activity.supportFragmentManager.fragments.any { it is SearchFragment && it.isResumed } }
        return activity
    }

    private fun type(query: String) = (viewWithId("queryInput") as EditText).setText(query)

    private fun query() = (viewWithId("queryInput") as EditText).text.toString()

    private fun searches(query: String) = backend.received("/stories/search").filter { it.query["query"] == listOf(query) }
}
