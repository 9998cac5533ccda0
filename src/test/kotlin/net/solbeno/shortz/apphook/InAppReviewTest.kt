/*
 * Tests the in-app review prompt. With an episode marked completed before the launch, reaching
 * Landing launches the review flow once and logs LAUNCH_REVIEW, unless the inAppReviewEnabled
 * feature flag is off. The review SDK's launch counter and the event list are reset before each
 * test, and the flag is turned back on after it.
 */
package net.solbeno.shortz.apphook

import com.google.android.play.core.review.ReviewManagerFactory
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.models.service.story.Story
import net.solbeno.shortz.testing.AppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test

/** The Play in-app review at a start after an episode was completed (the Play Store runs the flow). */
class InAppReviewTest : AppTest() {

    @Before
    fun reset() {
        ReviewManagerFactory.resetStandIn()
        backend.config.events.clear()
    }

    @After
    fun flagOn() {
        // Turned back on after every test, so the test that switches it off leaves nothing behind
        // for the others.
        backend.config.features["inAppReviewEnabled"] = true
    }

    @Test
    fun aStartAfterACompletedEpisodeAsksForAReview() {
        episodeCompleted()
        launchToLanding()
        waitUntil("the review logged") { "LAUNCH_REVIEW" in backend.config.eventNames() }
        assertEquals(1, ReviewManagerFactory.getLaunchCount())
    }

    @Test
    fun noReviewWhileTheFeatureIsOff() {
        backend.config.features["inAppReviewEnabled"] = false
        episodeCompleted()
        launchToLanding()
        // Three seconds are given for a review that must not come, before checking both the
        // counter and the events.
        runFor(3000)
        assertEquals(0, ReviewManagerFactory.getLaunchCount())
        assertFalse("LAUNCH_REVIEW" in backend.config.eventNames())
    }

    /** What an earlier session left: Night Shift's first episode read to its end. */
    private fun episodeCompleted() {
        val progress = app.lookup(EpisodeProgress::class.java)!!
        // The progress is written first and the completion mark after it. blockingAwait makes both
        // land before the app is launched.
        progress.storeReadingProgress("night-shift-e1", "The First Message", Story("night-shift", seasons = emptyList()), 5, 6)
            .andThen(progress.storeLastCompletedNow("night-shift-e1"))
            .blockingAwait()
    }
}
