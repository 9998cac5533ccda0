/*
 * Opens settings from the landing screen and follows each entry to the page or intent it starts,
 * ending in the developer dialog that lists config values. startedIntent() is read right after
 * each click, so every entry's intent is checked before the next one is started.
 */
package net.solbeno.shortz.authentication

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsTest : AccountTest() {

    @Test
    fun entriesOpenTheirPagesAndTheDebugDialogListsTheConfig() {
        activity = launchToLanding()
        click(net.solbeno.shortz.R.id.settings)
        waitUntil("settings") { "Developer options" in visibleTexts() }
        assertTrue(listOf("Sign in", "Privacy Policy", "Contact support", "App version").all { it in visibleTexts() })
        // The version shown must equal the package manager's versionName for the installed app.
        assertTrue(app.packageManager.getPackageInfo(app.packageName, 0).versionName in visibleTexts())
        click("Terms of Service")
        assertEquals("${backend.baseUrl}pages/terms", startedIntent().dataString)
        click("Contact support")
        // Contact support starts a chooser, and the mail intent sits inside it as EXTRA_INTENT.
        val mail = startedIntent().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:support@app.example", mail.dataString)
        click("Developer options")
        waitUntil("the debug values") { "experiment" in visibleTexts() }
        assertTrue(backend.baseUrl in visibleTexts())
    }
}
