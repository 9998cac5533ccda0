/*
 * Tests how the app reacts to the config the backend serves: force-upgrade modes, a failing fetch
 * with retry and exit, and periodic refresh that happens only in the foreground. The switches are
 * set on backend.config before or during a run and put back in @After. That includes the RxJava
 * computation scheduler hook, which the refresh tests replace with a scheduler that shortens long
 * waits. With that scheduler, a refresh period of ten minutes or more passes within a few seconds
 * of runFor.
 */
package net.solbeno.shortz

import android.net.ConnectivityManager
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit
import net.solbeno.shortz.testing.AppTest
import net.solbeno.shortz.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The config's switches at start and while the app runs: force upgrade, failure and retry, refresh. */
class ConfigTest : AppTest() {

    @After
    fun restoreConfig() {
        // Passing null brings back RxJava's default computation scheduler for the tests that
        // follow.
        RxJavaPlugins.setComputationSchedulerHandler(null)
        backend.config.forceUpgrade = "NONE"
        backend.config.failStatus = null
    }

    @Test
    fun webForceUpgradeOnlyLetsTheUserExit() {
        // WEB mode offers only an exit. The click finishes the activity at once, so the assertion
        // does not wait.
        backend.config.forceUpgrade = "WEB"
        val activity = launch().get()
        waitUntil("the upgrade dialog") { "This app no longer supports your device." in visibleTexts() }

        click("Exit Shortz")

        assertTrue(activity.isFinishing)
    }

    @Test
    fun configFailureOffersARetryThatLoadsTheApp() {
        afterFirstSession()
        backend.config.failStatus = 503
        launch()
        waitUntil("the connection problem") { "Could not connect. Check your connection and try again." in visibleTexts() }
        // The failed fetch is also reported to the backend on /connprob.
        assertTrue(backend.received("/connprob").isNotEmpty())

        // The failure is lifted before Retry, so the retried fetch succeeds and Landing loads.
        backend.config.failStatus = null
        click("Retry")

        waitUntil("landing's modules") { "Featured" in visibleTexts() }
    }

    @Test
    fun configFailureLetsTheUserExit() {
        afterFirstSession()
        backend.config.failStatus = 503
        val activity = launch().get()
        waitUntil("the connection problem") { "Could not connect. Check your connection and try again." in visibleTexts() }

        click("Exit")

        waitUntil("the app to close") { activity.isFinishing }
    }

    @Test
    fun configRefreshedInFrontBringsTheStoreUpgrade() {
        val activity = launchWithFastRefresh().get()

        // Changed after the launch, so only the periodic refresh can bring it in.
        backend.config.forceUpgrade = "STORE"
        waitUntil("the upgrade dialog") { "New version available" in visibleTexts() }

        click("Update")
        // Update opens the store page for this package id.
        assertEquals(
            "https://play.google.com/store/apps/details?id=net.solbeno.shortz",
            shadowOf(activity).nextStartedActivity.dataString,
        )
    }

    @Test
    fun configIsNotRefreshedInTheBackground() {
        val controller = launchWithFastRefresh()
        controller.pause().stop()
        // One second after going to the background the fetch count is taken. The four seconds that
        // follow are longer than the shortened 3.6 s period, so a background refresh would raise
        // the count.
        runFor(1000)
        val fetches = backend.received(CONFIG).size

        runFor(4000)

        assertEquals(fetches, backend.received(CONFIG).size)
    }

    /** A later start to Landing on which the config's refresh period passes in 3.6 s. */
    private fun launchWithFastRefresh(): ActivityController<MainActivity> {
        // Installed before the launch so that the app's refresh timer gets scheduled on the fast
        // scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { FastLongWaits(it) }
        val controller = launchControllerToLanding()
        // The device reports its network to the callbacks registered for it.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        return controller
    }

    /** Computation scheduler on which waits of ten minutes or more pass a thousand times faster. */
    private class FastLongWaits(private val real: Scheduler) : Scheduler() {
        /**
         * Each worker wraps a real worker and passes every delay and period on in nanoseconds,
         * after fast() has shortened it.
         */
        override fun createWorker(): Worker = real.createWorker().let { worker ->
            object : Worker() {
                override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable =
                    worker.schedule(run, fast(delay, unit), TimeUnit.NANOSECONDS)
                override fun schedulePeriodically(run: Runnable, delay: Long, period: Long, unit: TimeUnit): Disposable =
                    worker.schedulePeriodically(run, fast(delay, unit), fast(period, unit), TimeUnit.NANOSECONDS)
                override fun dispose() = worker.dispose()
                override fun isDisposed() = worker.isDisposed
            }
        }

        /**
         * Example: a 60-minute period is 3.6e12 ns. That is at least the 6e11 ns threshold, so it
         * becomes 3.6e9 ns, or 3.6 s. A 9-minute wait stays as it is.
         */
        private fun fast(time: Long, unit: TimeUnit): Long =
            unit.toNanos(time).let { if (it >= TimeUnit.MINUTES.toNanos(10)) it / 1000 else it }
    }

    private companion object {
        /**
         * The config fetch path, used to count how many times the app asked for its config.
         */
        const val CONFIG = "/app-config/v1/app-configs/shortz/android"
    }
}
