/*
 * Checks the push path. Tokens handed to the messaging service are registered with the backend's
 * marketing devices under the app's zid, but only after the terms are accepted. A tap on a push
 * while the app runs opens its deep link.
 */
package net.solbeno.shortz.push

import android.content.Intent
import net.solbeno.core.api.SolbenoId
import net.solbeno.shortz.push.service.fcm.ShortzFirebaseMessagingService
import net.solbeno.shortz.testing.AppTest
import net.solbeno.shortz.ui.main.MainActivity
import net.solbeno.story.StoryFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PushTest : AppTest() {

    @Test
    fun aNewTokenIsRegisteredWithTheBackend() {
        launchToLanding()
        newToken("fcm-token-1")
        waitUntil("the device registered") { backend.marketing.devices[zid()] == "fcm-token-1" }
    }

    @Test
    fun aTokenIsRegisteredOnlyOnceTheTermsAreAccepted() {
        launch()
        waitUntil("the terms") { "Accept" in visibleTexts() }
        newToken("fcm-token-2")
        // Gives a wrong registration two seconds to happen before checking that none did.
        runFor(2000)
        assertTrue(backend.marketing.devices[zid()] == null)

        click("Accept")
        waitUntil("the device registered") { backend.marketing.devices[zid()] == "fcm-token-2" }
    }

    @Test
    fun aPushTapWhileTheAppRunsOpensItsDeepLink() {
        val controller = launchControllerToLanding()
        // newIntent delivers the tap to the running activity through onNewIntent instead of a
        // fresh launch.
        controller.newIntent(pushTap("shortz://shortz.io/stories/night-shift"))
        waitUntil("the story") { controller.get().has<StoryFragment>() }
    }

    private fun pushTap(deeplink: String): Intent =
        launcherIntent().putExtra("google.message_id", "0:1700000000000000%abc").putExtra("deeplink", deeplink)

    /** FCM hands the messaging service a new registration token. */
    private fun newToken(token: String) {
        Robolectric.buildService(ShortzFirebaseMessagingService::class.java).create().get().onNewToken(token)
    }

    /**
     * Blocks for the first zid the id source emits, which is the key the devices map is checked
     * under.
     */
    private fun zid(): String = app.lookup(SolbenoId::class.java)!!.zid().blockingFirst()

    private inline fun <reified T> MainActivity.has() = supportFragmentManager.fragments.any { it is T }
}
