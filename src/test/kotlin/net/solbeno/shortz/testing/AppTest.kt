package net.solbeno.shortz.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import net.solbeno.core.api.AppPreferences
import net.solbeno.shortz.MainApplication
import net.solbeno.shortz.landing.ui.LandingFragment
import net.solbeno.shortz.ui.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer

/**
 * Base of the app's tests: the backend stand-in runs on the port the manifest's api_base_url
 * names before the application starts, and the app runs from MainApplication and MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /**
     * Read each time rather than stored, since each test runs its own application.
     */
    val app: MainApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * Android creates the manifest's content providers when the process starts; Robolectric
     * doesn't, so the androidx.startup provider (process lifecycle) is created here. androidx.startup
     * runs each initializer once per JVM (a static): it is reset so that this test's application
     * is the one whose activities the process lifecycle follows.
     */
    @Before
    fun createProviders() {
        // Setting the static field to null drops the old instance; the provider call below then
        // builds a new one for this test's app.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "net.solbeno.shortz.androidx-startup")
    }

    /**
     * Every activity this test launched, to be closed by closeActivities.
     */
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /** Starts MainActivity as the launcher (or with [intent]) and runs it to resumed. */
    fun launch(intent: Intent = launcherIntent()): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched += it }

    /**
     * The user leaves the app: its activities are closed, so the process lifecycle (a static that
     * outlives the test's application) goes to the background and the app's foreground work stops.
     */
    @After
    fun closeActivities() {
        for (controller in launched) {
            // The state is read once, before any step, so a resumed activity is paused, stopped
            // and destroyed in turn, and a merely created one is only destroyed.
            val state = controller.get().lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
            if (state.isAtLeast(Lifecycle.State.CREATED)) controller.destroy()
        }
        // Lets work posted by the closing activities run, for one second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The next test is another process: the process lifecycle (a static) forgets this one's observers.
        val registry = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        @Suppress("UNCHECKED_CAST", "RestrictedApi")
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap")
            .apply { isAccessible = true }.get(registry) as Iterable<Map.Entry<LifecycleObserver, *>>
        // The keys are copied into a list first, so removing observers does not change the map
        // being iterated.
        observers.map { it.key }.forEach(registry::removeObserver)
    }

    /**
     * The state a finished first session leaves behind: the backend's current terms accepted,
     * onboarding done, one session closed.
     */
    fun afterFirstSession() {
        app.lookup(AppPreferences::class.java)!!.apply {
            // Marks the terms named by backend.config.acceptTos as accepted, so launch skips the
            // terms screen that PushTest meets with a plain launch.
            tosAcceptedHash = backend.config.acceptTos
            showAppOnboarding = false
            increaseSessionCount()
        }
    }

    /** A later start from the launcher, run until Landing shows the backend's modules. */
    fun launchToLanding(): MainActivity = launchControllerToLanding().get()

    /** [launchToLanding], giving the activity's controller for later intents and recreation. */
    fun launchControllerToLanding(): ActivityController<MainActivity> {
        // Done before launch, so that the activity starts on Landing rather than on terms or
        // onboarding.
        afterFirstSession()
        val controller = launch()
        waitUntil("Landing's modules") {
            controller.get().supportFragmentManager.fragments.any { it is LandingFragment } && "Featured" in visibleTexts()
        }
        return controller
    }

    /** The back key, as the system hands it to the activity. */
    @Suppress("DEPRECATION")
    fun pressBack(activity: Activity) {
        activity.onBackPressed()
        // One step of looper time lets the navigation queued by back run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
    }

    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(app, MainActivity::class.java.name)

    /**
     * Runs the main looper until [condition] holds, moving its clock on with the real one while
     * background threads work.
     */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        // The timeout is measured in real time, since the looper's clock moves only when it is
        // idled.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs everything due in the next 20 ms of looper time and moves its clock on by 20
            // ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
            if (condition()) return
            // The failure message lists the visible texts, to show where the app stood.
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what in ${visibleTexts()}")
            // Real time for background threads; each round moves both clocks by at least 20 ms.
            Thread.sleep(STEP_MS)
        }
    }

    /** Runs the app for [ms] of real time, and at least as long on the main looper's clock. */
    fun runFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        // Both ends are needed because a round takes longer than a step in real time, so looper
        // time lags; with ms = 2000, both clocks must move on 2000. The longer timeout keeps the
        // wait from failing first.
        val clockEnd = SystemClock.uptimeMillis() + ms
        waitUntil("$ms ms", ms + 20_000) { System.currentTimeMillis() >= end && SystemClock.uptimeMillis() >= clockEnd }
    }

    /** The visible view with [id] in the top-most window that has one. */
    fun view(id: Int): View = windows().reversed().firstNotNullOfOrNull { it.findVisible { v -> v.id == id } }
        ?: throw AssertionError("No visible view ${app.resources.getResourceEntryName(id)} in ${visibleTexts()}")

    /** The texts of the visible text views of every window on the screen, the top window last. */
    fun visibleTexts(): List<String> = windows().flatMap { it.visibleTexts() }

    /**
     * Clicks the visible view (or Compose node) showing [text], in the top-most window that has
     * one.
     */
    fun click(text: String) {
        // The top window comes first, so a dialog's text wins over the same text beneath it.
        for (window in windows().reversed()) {
            window.findVisible { it is TextView && it.text.toString() == text }?.let {
                // The click goes to the nearest clickable ancestor, because a text inside a row
                // may not be clickable itself.
                clickable(it).performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
                return
            }
            // In each window, views are searched before Compose nodes, and only then does the
            // search move to the next window down.
            window.composeNodes().firstOrNull { it.texts().contains(text) && SemanticsActions.OnClick in it.config }?.let {
                // The click action is called directly; a null action does nothing but still ends
                // the search.
                it.config[SemanticsActions.OnClick].action?.invoke()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
                return
            }
        }
        throw AssertionError("No visible \"$text\" in ${visibleTexts()}")
    }

    /** The view a tap on [view] reaches: itself or its nearest clickable ancestor. */
    private fun clickable(view: View): View =
        generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view

    companion object {
        /**
         * The length of one looper step and one sleep in waitUntil, in ms.
         */
        private const val STEP_MS = 20L

        /**
         * Shared by every test of a class and set in startBackend before any of them runs.
         */
        lateinit var backend: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // SHORTZ_BACKEND_PORT overrides the default; it must match the port the app's
            // api_base_url names.
            val port = System.getenv("SHORTZ_BACKEND_PORT")?.toInt() ?: BackendServer.DEFAULT_PORT
            backend = BackendServer(port).apply { start(port) }
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
        }
    }
}

/** The root views of the windows on the screen, oldest first. */
@Suppress("UNCHECKED_CAST")
fun windows(): List<View> {
    // WindowManagerGlobal is hidden, so its instance and its mViews list are reached by
    // reflection.
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
    return views.filter { it.isShown }
}

fun View.findVisible(predicate: (View) -> Boolean): View? = when {
    // isShown checks the whole ancestor chain, so a hidden parent hides every view below it.
    !isShown -> null
    predicate(this) -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findVisible(predicate) }
    else -> null
}

fun View.visibleTexts(): List<String> = when {
    // Only this view's own visibility is checked, which is enough because windows() keeps only
    // shown roots; INVISIBLE and GONE both drop the whole subtree.
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
    // A Compose host contributes its semantics nodes' texts instead of its child views' texts.
    this is ViewRootForTest -> composeNodes().flatMap { it.texts() }
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
    else -> emptyList()
}

/** The Compose semantics nodes (merged) under this view, depth first. */
fun View.composeNodes(): List<SemanticsNode> = when {
    !isShown -> emptyList()
    this is ViewRootForTest -> semanticsOwner.rootSemanticsNode.let { listOf(it) + it.descendants() }
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeNodes() }
    else -> emptyList()
}

/**
 * Pre-order: each child comes before its own descendants, and those come before the next child.
 */
private fun SemanticsNode.descendants(): List<SemanticsNode> = children.flatMap { listOf(it) + it.descendants() }

fun SemanticsNode.texts(): List<String> =
    (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()).filter { it.isNotBlank() }
