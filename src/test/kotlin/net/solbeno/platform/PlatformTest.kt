/*
 * Base class for the platform tests. On top of AppTest it adds a backend reset before each test, a
 * reader for the main content frame's fragment, and a browser registration with the package
 * manager. Subclasses use the app, the backend and the launch helpers AppTest provides.
 */
package net.solbeno.platform

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import net.solbeno.shortz.R
import net.solbeno.shortz.testing.AppTest
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** Each platform test starts with the backend's config switches as they first were and no requests recorded. */
abstract class PlatformTest : AppTest() {

    @Before
    fun freshBackend() {
        // Resetting the config and clearing recorded requests means checks such as
        // received(...).first() see only this test's traffic.
        backend.config.reset()
        backend.received.clear()
    }

    /** The fragment the main content frame shows. */
    protected fun FragmentActivity.top(): Fragment? = supportFragmentManager.findFragmentById(R.id.mainContentFrame)

    /** Installs a stand-in browser app that opens http and https pages. */
    protected fun installBrowser(): ComponentName {
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(browser)
            // The filter matches ACTION_VIEW on http and https with BROWSABLE and DEFAULT, so web
            // links resolve to this activity.
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http")
                addDataScheme("https")
            })
        }
        // Returned so tests can compare it with where an intent went.
        return browser
    }
}
