/*
 * Base class for the account tests. It has navigation helpers that take the app from Landing to
 * the profile, sign-in and sign-up screens, and input helpers for View fields found by id and
 * Compose fields found by their semantics. Each UI action runs the looper briefly afterwards so
 * the next wait sees its effect. activity is assigned only by openProfile, so takePhoto needs
 * openProfile, or a helper that calls it, to have run first. storedSignIn bypasses the UI: it logs
 * in against the backend over HTTP and writes the returned tokens into login_preferences.
 */
package net.solbeno.shortz.authentication

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import android.widget.TextView
import org.robolectric.shadows.ShadowToast
import androidx.core.content.FileProvider
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import net.solbeno.shortz.testing.composeNodes
import net.solbeno.shortz.testing.texts
import net.solbeno.shortz.authentication.impl.R
import net.solbeno.shortz.testing.AppTest
import net.solbeno.shortz.testing.windows
import net.solbeno.shortz.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/**
 * Helpers of the account tests: the way from Landing to the profile and the sign-in screen,
 * typing, code entry, the camera. The backend lives for the class, so each test uses its own
 * emails and usernames.
 */
abstract class AccountTest : AppTest() {

    /**
     * lateinit, so reading it before openProfile has assigned it throws.
     */
    lateinit var activity: MainActivity

    /** Landing → settings → the profile row. */
    fun openProfile() {
        activity = launchToLanding()
        click(net.solbeno.shortz.R.id.settings)
        // Settings must be showing before its profile row is waited for.
        waitUntil("settings") { "Contact support" in visibleTexts() }
        waitUntil("the profile row") { "Your profile and account" in visibleTexts() }
        click("Your profile and account")
        waitUntil("the profile") { "Gender" in visibleTexts() }
    }

    /** Landing → settings → profile → connect: the sign-in choices. */
    fun openSignIn() {
        openProfile()
        click("Connect account")
        waitUntil("the sign-in choices") { "Continue with email" in visibleTexts() }
    }

    /** From the sign-in choices through the email screen with [email]. */
    fun submitEmail(email: String) {
        click("Continue with email")
        waitUntil("the email screen") { "Next" in visibleTexts() }
        type(R.id.email, email)
        click("Next")
    }

    /**
     * By-id overloads next to AppTest's text-based click. The short runFor after each action lets
     * the app react before the next step.
     */
    fun click(id: Int) {
        view(id).performClick()
        runFor(50)
    }

    fun type(id: Int, text: String) {
        (view(id) as EditText).setText(text)
        runFor(50)
    }

    /** Waits for the code screen, then gives the code the backend sent to [email]. */
    fun codeSentTo(email: String): String {
        waitUntil("the code screen") { "Resend code" in visibleTexts() }
        // Read from the backend's record of the code it sent to that address. If there is none,
        // the !! throws.
        return backend.auth.code(email)!!
    }

    /** Types [code] into the code screen key by key. */
    fun enterCode(code: String) {
        // Each digit is appended on its own, as typing would deliver it, instead of the whole code
        // being set at once.
        code.forEach { (view(R.id.numberInputField) as EditText).append(it.toString()) }
        runFor(50)
    }

    /** Signs [email] up with a new account's details, from the profile to the details form's Finish. */
    fun signUp(email: String, username: String, password: String) {
        openSignIn()
        submitEmail(email)
        enterCode(codeSentTo(email))
        waitUntil("the details form") { "Finish" in visibleTexts() }
        type(R.id.username, username)
        type(R.id.password, password)
        click(R.id.tosAgreement)
        click("Finish")
    }

    /**
     * An account that signed in during an earlier session: the tokens its password login gives
     * are in the app's token store, as the app keeps them.
     */
    fun storedSignIn(email: String, username: String, password: String = "Stored#123") {
        backend.auth.addUser(email, username, password)
        // Posts the email as username, with the password, as JSON to the password login endpoint.
        // Both accessToken and refreshToken must be in the response, or getString throws.
        val connection = URL("${backend.baseUrl}auth/v1/login/password").openConnection() as HttpURLConnection
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(JSONObject().put("username", email).put("password", password).toString().toByteArray()) }
        val tokens = JSONObject(connection.inputStream.use { String(it.readBytes()) })
        // Mode 0 is MODE_PRIVATE. commit() writes synchronously, so the tokens are stored before
        // the app is launched.
        app.getSharedPreferences("login_preferences", 0).edit()
            .putString("access_token", tokens.getString("accessToken"))
            .putString("refresh_token", tokens.getString("refreshToken")).commit()
    }

    fun storedAccessToken(): String? = app.getSharedPreferences("login_preferences", 0).getString("access_token", null)

    /** The next activity the app started (a browser, the mail chooser …). */
    fun startedIntent(): Intent {
        // Peeking waits without taking the intent. The return then removes it from the queue.
        waitUntil("an activity start") { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** The text of the last toast the app showed (its toasts are styled views). */
    fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(net.solbeno.shortz.R.id.toastText)?.text?.toString()

    /**
     * True when any Compose node in any window shows the text and lacks the Disabled property.
     */
    fun isEnabled(text: String): Boolean =
        windows().flatMap { it.composeNodes() }.any { text in it.texts() && SemanticsProperties.Disabled !in it.config }

    /** Clicks the Compose button showing [text] once it is enabled. */
    fun clickEnabled(text: String) {
        waitUntil("$text enabled") { isEnabled(text) }
        click(text)
    }

    /** Types [text] into the Compose text field labelled [label]. */
    fun typeCompose(label: String, text: String) {
        // Searches from the last window, so a field in the front dialog is found before one with
        // the same label underneath. first throws if no field with SetText carries the label.
        val field = windows().reversed().flatMap { it.composeNodes() }
            .first { SemanticsActions.SetText in it.config && label in it.texts() }
        // Calls the field's SetText semantics action directly instead of sending key events.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        runFor(100)
    }

    /** Takes a photo with the avatar picker that shows: the camera writes a JPEG where asked. */
    fun takePhoto() {
        // Each test gets new app directories; FileProvider keeps the first test's roots in a static.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        click("Take a photo")
        // The camera is started for a result from the activity, so it is read from the activity's
        // shadow, not the application's.
        waitUntil("the camera") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        val output = started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writes a 48×32 JPEG at quality 90 into the external "shortz" files directory, under the
        // name the output Uri ends with.
        File(app.getExternalFilesDir("shortz"), output.lastPathSegment!!).outputStream().use {
            Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // RESULT_OK with no data intent: the photo is only in the file written above.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        runFor(300)
    }
}
