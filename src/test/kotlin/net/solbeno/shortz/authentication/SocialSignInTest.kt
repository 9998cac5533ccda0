package net.solbeno.shortz.authentication

import android.app.Activity
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import java.util.Base64
import net.solbeno.shortz.authentication.impl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Google and Facebook sign-in through their stand-ins; the backend decides what follows. */
class SocialSignInTest : AccountTest() {

    @Test
    fun newGoogleAccountSignsUpWithItsEmailAndNoPassword() {
        openSignIn()
        click("Continue with Google")
        answerSignIn(GoogleSignIn.signInResultIntent(idToken("g-123", "googler@mail.example"), "googler@mail.example"))
        waitUntil("the details form") { "Finish" in visibleTexts() && "googler@mail.example" in visibleTexts() }
        type(R.id.username, "googler1")
        click(R.id.tosAgreement)
        click("Finish")

        waitUntil("the connected profile") { "Log out" in visibleTexts() && "googler1" in visibleTexts() }
        val user = backend.auth.user("googler@mail.example")!!
        assertEquals(mapOf("GOOGLE" to "g-123"), user.social.toMap())
        assertEquals(null, user.password)
    }

    @Test
    fun facebookWithoutEmailLinksTheAccountOfTheEmailGiven() {
        backend.auth.addUser("fbuser@mail.example", "fbreader", "Face#1234")
        openSignIn()
        click("Continue with Facebook")
        answerSignIn(LoginManager.loginResultIntent("fb-token-1", listOf("email", "public_profile")))
        waitUntil("the email dialog") { "Email needed" in visibleTexts() }
        click("OK")
        submitEmailField("fbuser@mail.example")
        enterCode(codeSentTo("fbuser@mail.example"))

        waitUntil("the connected profile") { "Log out" in visibleTexts() && "fbreader" in visibleTexts() }
        assertEquals(mapOf("FACEBOOK" to "fb-token-1"), backend.auth.user("fbuser@mail.example")!!.social.toMap())
    }

    @Test
    fun cancelledGoogleSignInStaysOnTheChoices() {
        val logins = backend.received("/auth/v1/login/google").size
        openSignIn()
        click("Continue with Google")
        answerSignIn(null, Activity.RESULT_CANCELED)
        runFor(300)
        assertTrue("Continue with email" in visibleTexts())
        assertEquals(logins, backend.received("/auth/v1/login/google").size)
    }

    /** The sign-in service's screen answers the request the app started. */
    private fun answerSignIn(data: android.content.Intent?, result: Int = Activity.RESULT_OK) {
        waitUntil("the sign-in service") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, result, data)
        runFor(100)
    }

    private fun submitEmailField(email: String) {
        waitUntil("the email screen") { "Next" in visibleTexts() }
        type(R.id.email, email)
        click("Next")
    }

    /** An unsigned id token with the subject and email claims the sign-in service would give. */
    private fun idToken(subject: String, email: String): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val part = { json: String -> encoder.encodeToString(json.toByteArray()) }
        return "${part("""{"alg":"none"}""")}.${part("""{"sub":"$subject","email":"$email"}""")}.sig"
    }
}
