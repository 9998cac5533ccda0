/*
 * Checks back handling on MainActivity through AppTest's helpers: the exit guard that asks for a
 * second press, and a fragment back stack that survives the activity being recreated.
 */
package net.solbeno.shortz

import android.widget.TextView
import net.solbeno.shortz.landing.ui.LandingFragment
import net.solbeno.shortz.testing.AppTest
import net.solbeno.story.StoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Back presses on the main screen and the back stack across the activity's recreation. */
class BackTest : AppTest() {

    /**
     * Up to Android 11 the platform's back at the task root calls finish(); from Android 12 it
     * moves the task to the back, and Robolectric's back finishes the activity (see the end of the
     * next test), so the confirmation is driven through finish() itself.
     */
    @Test
    fun leavingTheMainScreenAsksOnceForConfirmation() {
        val activity = launchToLanding()

        // The first finish() is intercepted. A toast asks for another press and the activity keeps
        // running.
        activity.finish()
        runFor(500)
        assertEquals("Press back again to exit", ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastText)?.text)
        assertFalse(activity.isFinishing)

        // The second call is let through and the activity finishes.
        activity.finish()
        waitUntil("the app to finish") { activity.isFinishing }
    }

    @Test
    fun backStackIsRestoredWhenTheActivityIsRecreated() {
        val controller = launchControllerToLanding()
        click("Night Shift")
        waitUntil("the story") { controller.get().supportFragmentManager.fragments.any { it is StoryFragment } }

        // recreate() destroys the activity and builds a new one, so the instance has to be fetched
        // again from the controller. The old reference points at the destroyed activity.
        controller.recreate()
        val activity = controller.get()
        waitUntil("the story again") { activity.supportFragmentManager.fragments.any { it is StoryFragment && it.isVisible } }

        // The first back pops the story and shows Landing's Featured module again. The second back
        // leaves the root and finishes.
        pressBack(activity)
        waitUntil("landing under the story") {
            activity.supportFragmentManager.fragments.any { it is LandingFragment } && "Featured" in visibleTexts()
        }

        pressBack(activity)
        waitUntil("the app to close") { activity.isFinishing }
    }
}
