/*
 * Drives the email sign-in flow through the app's screens against the backend that AccountTest
 * exposes, and then checks what the backend stored or received. Each test first seeds any existing
 * account with backend.auth.addUser or markForDeletion, and only then opens sign-in, so the app's
 * first lookup of the email already sees that state. It then reads the one-time code back from the
 * backend and types it. Every UI step is followed by waitUntil on a visible text, because the
 * screens change asynchronously and a check made too early would read the previous screen.
 */
package net.solbeno.shortz.authentication

import android.widget.ImageView
import net.solbeno.shortz.authentication.impl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class EmailSignInTest : AccountTest() {

    @Test
    fun newEmailSignsUpWithCodeAndDetails() {
        openSignIn()
        submitEmail("new.reader@mail.example")
        // codeSentTo reads the code the backend issued for this address, so the test never has to
        // guess it.
        enterCode(codeSentTo("new.reader@mail.example"))
        waitUntil("the details form") { "Finish" in visibleTexts() }
        assertTrue("new.reader@mail.example" in visibleTexts())
        // The placeholder drawable is captured before the photo is taken, so the wait below can
        // tell when it has been replaced by identity comparison.
        val placeholder = (view(R.id.avatar) as ImageView).drawable
        click(R.id.avatarContainer)
        takePhoto()
        waitUntil("the photo as avatar") { (view(R.id.avatar) as ImageView).drawable !== placeholder }
        type(R.id.username, "newreader1")
        type(R.id.password, "Secret#123")
        click(R.id.tosAgreement)
        click(R.id.marketingAgreement)
        click("Finish")

        waitUntil("the connected profile") { "Log out" in visibleTexts() }
        assertTrue("newreader1" in visibleTexts())
        val user = backend.auth.user("new.reader@mail.example")!!
        // Username and password are compared as one pair, so a mismatch reports both stored values
        // at once.
        assertEquals("newreader1" to "Secret#123", user.username to user.password)
        assertTrue(user.marketingConsent)
        assertNotNull(user.avatarUrl)
    }

    @Test
    fun knownEmailSignsInWithPassword() {
        backend.auth.addUser("known@mail.example", "knownreader", "Known#123")
        openSignIn()
        submitEmail("known@mail.example")
        waitUntil("the password screen") { "Forgot password?" in visibleTexts() }
        type(R.id.password, "Known#123")
        click("Next")

        waitUntil("the connected profile") { "Log out" in visibleTexts() }
        assertTrue("knownreader" in visibleTexts())
    }

    @Test
    fun invalidEmailIsRefusedBeforeAnythingIsSent() {
        openSignIn()
        submitEmail("not-an-email")
        waitUntil("the error") { "Enter a valid email address" in visibleTexts() }
        // Only the backend's received messages are checked, so this proves the invalid address
        // never left the device.
        assertTrue(backend.received.none { "not-an-email" in it.text })
        // More text after an address is refused too, while typing and on Next.
        type(R.id.email, "refused@mail.example x")
        click("Next")
        waitUntil("the error") { "Enter a valid email address" in visibleTexts() }
        // Matching on "refused@" catches any request carrying the address, whether or not the
        // trailing text was included with it.
        assertTrue(backend.received.none { "refused@" in it.text })
    }

    @Test
    fun wrongCodeShowsAnErrorAndTheRightOneGoesOn() {
        openSignIn()
        submitEmail("typo@mail.example")
        val code = codeSentTo("typo@mail.example")
        // Each digit is shifted by one modulo 10, so the wrong code always differs from the right
        // one in every position; for example 482901 becomes 593012 and 9 wraps round to 0.
        enterCode(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        waitUntil("the code error") { "This code is not valid" in visibleTexts() }
        (1..6).forEach { _ -> pressDelete() }
        // The original code, entered after the field was cleared, must then be accepted and lead
        // to the details form.
        enterCode(code)
        waitUntil("the details form") { "Finish" in visibleTexts() }
    }

    @Test
    fun resentCodeReplacesTheFirst() {
        openSignIn()
        submitEmail("resend@mail.example")
        val first = codeSentTo("resend@mail.example")
        click("Resend code")
        waitUntil("the resend dialog") { "Send a new code to your email?" in visibleTexts() }
        click("OK")
        waitUntil("the new code") { "A new code has been sent." in visibleTexts() }
        click("OK")
        // The second code is read straight from the backend after the resend, so the comparison
        // shows the backend replaced the code rather than sending the same one again.
        val second = backend.auth.code("resend@mail.example")!!
        assertTrue(first != second)
        enterCode(second)
        waitUntil("the details form") { "Finish" in visibleTexts() }
    }

    @Test
    fun emailWithoutPasswordOffersToCreateOne() {
        // A null password models an account that exists but has none, which makes the app offer to
        // create a password instead of showing the password screen.
        backend.auth.addUser("nopass@mail.example", "nopassreader", null)
        openSignIn()
        submitEmail("nopass@mail.example")
        waitUntil("the dialog") { "Create a password" in visibleTexts() }
        click("OK")
        // The @ in the email is percent-encoded as %40 in the reset page's query string.
        assertEquals("${backend.baseUrl}pages/password-reset?email=nopass%40mail.example", startedIntent().dataString)
    }

    @Test
    fun wrongPasswordShowsTheUnauthorizedDialog() {
        backend.auth.addUser("forgetful@mail.example", "forgetful", "Right#123")
        openSignIn()
        submitEmail("forgetful@mail.example")
        waitUntil("the password screen") { "Forgot password?" in visibleTexts() }
        type(R.id.password, "Wrong#123")
        click("Next")
        waitUntil("the dialog") { "Wrong email or password." in visibleTexts() }
        // Only the dialog appears, and the profile must not have been connected.
        assertFalse("Log out" in visibleTexts())
    }

    @Test
    fun weakPasswordIsShownAndNothingIsSent() {
        signUp("weak@mail.example", "weakreader", "weakpass")
        waitUntil("the password error") { "This password is not valid" in visibleTexts() }
        // The 300 ms run gives any request already queued time to reach the backend; otherwise the
        // check below could pass only because the request had not arrived yet.
        runFor(300)
        // Only POSTs to the user endpoint that carry the new username count, so other traffic to
        // that path does not fail the test.
        assertTrue(backend.received("/auth/v1/user").none { it.method == "POST" && "weakreader" in it.text })
    }

    @Test
    fun takenUsernameShowsItsDialog() {
        backend.auth.addUser("first@mail.example", "samename", "First#123")
        signUp("second@mail.example", "samename", "Second#123")
        waitUntil("the dialog") { "This username is already taken." in visibleTexts() }
        // The refused sign-up must leave no account at all for the second email.
        assertEquals(null, backend.auth.user("second@mail.example"))
    }

    @Test
    fun accountMarkedForDeletionIsRecoveredWithACode() {
        backend.auth.addUser("leaving@mail.example", "leavingreader", "Leave#123")
        backend.auth.markForDeletion("leaving@mail.example")
        openSignIn()
        submitEmail("leaving@mail.example")
        waitUntil("the password screen") { "Forgot password?" in visibleTexts() }
        type(R.id.password, "Leave#123")
        click("Next")
        waitUntil("the recover dialog") { "This account is marked for deletion. Do you want to recover it?" in visibleTexts() }
        click("OK")
        enterCode(codeSentTo("leaving@mail.example"))

        waitUntil("the connected profile") { "Log out" in visibleTexts() && "leavingreader" in visibleTexts() }
        // Entering the code must clear the deletion mark on the backend, and not just sign the
        // user in.
        assertFalse(backend.auth.user("leaving@mail.example")!!.markedForDeletion)
    }

    @Test
    fun forgotPasswordOpensTheResetPageForTheEmail() {
        backend.auth.addUser("reset@mail.example", "resetreader", "Reset#123")
        openSignIn()
        submitEmail("reset@mail.example")
        waitUntil("the password screen") { "Forgot password?" in visibleTexts() }
        click("Forgot password?")
        assertEquals("${backend.baseUrl}pages/password-reset?email=reset%40mail.example", startedIntent().dataString)
    }

    /**
     * Sends a single delete key-down straight to the code field, then runs the loop for 120 ms so
     * the field handles the key before the next press.
     */
    private fun pressDelete() {
        val field = view(R.id.numberInputField)
        field.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL))
        runFor(120)
    }
}
