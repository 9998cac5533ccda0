package net.solbeno.shortz.authentication

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The profile of an account whose tokens an earlier session stored. */
class ProfileTest : AccountTest() {

    @Test
    fun storedTokensSignInAtStartAndLogOutForgetsThem() {
        storedSignIn("stored@mail.example", "storedreader")
        openProfile()
        waitUntil("the account") { "storedreader" in visibleTexts() && "Log out" in visibleTexts() }
        click("Log out")
        waitUntil("the signed-out profile") { "Connect account" in visibleTexts() }
        assertFalse("storedreader" in visibleTexts())
        assertTrue(storedAccessToken().isNullOrEmpty())
    }

    @Test
    fun rejectedAccessTokenIsRefreshedAndTheCallRetried() {
        storedSignIn("rejected@mail.example", "rejectedreader")
        backend.auth.revokeAccessTokens()
        val refreshes = backend.received("/auth/v1/token").size
        openProfile()
        waitUntil("the account") { "rejectedreader" in visibleTexts() }
        assertTrue(backend.received("/auth/v1/token").size > refreshes)
        val retried = backend.received("/auth/v1/user").last()
        assertEquals("Bearer ${storedAccessToken()}", retried.headers.entries.first { it.key.equals("Authorization", true) }.value)
    }

    @Test
    fun expiredStoredTokenIsRefreshedAtStart() {
        backend.auth.accessTokenSeconds = -60
        storedSignIn("expired@mail.example", "expiredreader")
        backend.auth.accessTokenSeconds = 3600
        val expired = storedAccessToken()
        openProfile()
        waitUntil("the account") { "expiredreader" in visibleTexts() }
        assertTrue(storedAccessToken() != expired)
    }

    @Test
    fun unreadableStoredTokensLeaveTheUserSignedOut() {
        app.getSharedPreferences("login_preferences", 0).edit()
            .putString("access_token", "not-a-jwt").putString("refresh_token", "not-a-jwt").commit()
        openProfile()
        waitUntil("the signed-out profile") { "Connect account" in visibleTexts() }
        assertFalse("Log out" in visibleTexts())
    }

    @Test
    fun manageAccountOpensTheAccountPageWithTheTokens() {
        storedSignIn("manager@mail.example", "managerreader")
        openProfile()
        waitUntil("the account") { "Manage account" in visibleTexts() }
        click("Manage account")
        val page = startedIntent()
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("${backend.baseUrl}pages/account", page.data!!.buildUpon().clearQuery().build().toString())
        assertEquals(storedAccessToken(), page.data!!.getQueryParameter("accessToken"))
    }

    @Test
    fun avatarFromTheCameraIsUploaded() {
        storedSignIn("photo@mail.example", "photoreader")
        openProfile()
        waitUntil("the account") { "photoreader" in visibleTexts() }
        click(net.solbeno.shortz.profile.R.id.avatar)
        takePhoto()
        waitUntil("the upload") { backend.auth.user("photo@mail.example")!!.avatarUrl != null }
        assertTrue(backend.received("/auth/v1/user/avatar").single().method == "PUT")
    }

    @Test
    fun usernameIsEditedAndATakenOneRefused() {
        backend.auth.addUser("other@mail.example", "takenname", "Other#123")
        storedSignIn("renamer@mail.example", "oldname1")
        openProfile()
        waitUntil("the account") { "oldname1" in visibleTexts() }
        click("Username")
        waitUntil("the username screen") { "Finish" in visibleTexts() }
        typeCompose("Username", "takenname")
        click("Finish")
        waitUntil("the dialog") { "This username is already taken." in visibleTexts() }
        ShadowDialog.getLatestDialog().cancel()
        typeCompose("Username", "newname1")
        click("Finish")
        waitUntil("the renamed profile") { "newname1" in visibleTexts() && "Log out" in visibleTexts() }
        assertEquals("newname1", backend.auth.user("renamer@mail.example")!!.username)
    }

    @Test
    fun ageGenderAndInterestsAreSavedOnTheDevice() {
        openProfile()
        click("Age")
        waitUntil("the age screen") { "How old are you?" in visibleTexts() }
        click("25–34")
        click("Continue")
        waitUntil("the profile") { "Connect account" in visibleTexts() && "25–34" in visibleTexts() }
        click("Interests")
        waitUntil("the interests") { "Thriller" in visibleTexts() }
        click("Thriller")
        click("Save")
        waitUntil("the profile") { "Connect account" in visibleTexts() && "Thriller" in visibleTexts() }
        assertTrue("25–34" in visibleTexts())
    }

    @Test
    fun unsavedGenderAsksBeforeItIsDiscarded() {
        openProfile()
        click("Gender")
        waitUntil("the gender screen") { "What is your gender?" in visibleTexts() }
        click("Female")
        runFor(100)
        pressBack(activity)
        waitUntil("the dialog") { "Discard changes?" in visibleTexts() }
        click("Discard")
        waitUntil("the profile") { "Connect account" in visibleTexts() }
        assertFalse("Female" in visibleTexts())
    }
}
