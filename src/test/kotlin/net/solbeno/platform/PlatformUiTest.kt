/*
 * Exercises features that leave the app or touch the system. It shares a story through a chooser
 * and opens the account page plainly or as a custom tab. It picks or takes an avatar photo,
 * including the permission flow. It also checks the corner rounding the layout inflater's factory
 * gives image views. Tests that need a user create one on the backend, log in over HTTP for
 * tokens, pass the tokens to AuthApi, and open the profile. Photos are real bitmaps, red on the
 * left half and blue on the right, written where the app reads them. The uploaded avatar is
 * fetched back from the backend and decoded to check that it is square.
 */
package net.solbeno.platform

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import java.io.File
import net.solbeno.nav.api.Navigator
import net.solbeno.nav.api.arguments.UserProfileArguments
import net.solbeno.shortz.R
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.profile.features.user.ui.UserProfileFragment
import net.solbeno.story.StoryFragment
import net.solbeno.ui.core.avatar.AvatarPickerBottomSheetFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Avatars are decoded and cropped for real (native graphics). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlatformUiTest : PlatformTest() {

    private val navigator get() = app.lookup(Navigator::class.java)!!

    /** The app's toasts show their text in a view of their own. */
    private fun latestToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastText)?.text?.toString()

    /** FileProvider keeps its roots in a static cache; each test has directories of its own. */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Signs a new user of the backend in, as the sign-in screens end, and opens the profile; gives the email. */
    private fun profileOfSignedInUser(activity: FragmentActivity): String {
        // The recorded-request count plus nanoTime keeps emails distinct, so users added in one
        // run don't clash.
        val email = "reader${backend.received.size}-${System.nanoTime()}@example.org"
        backend.auth.addUser(email, "reader", "a-long-password")
        val body = """{"username":"$email","password":"a-long-password"}""".toRequestBody("application/json".toMediaType())
        // The login goes straight to the backend, not through the app; its JSON reply supplies the
        // accessToken and refreshToken.
        val tokens = OkHttpClient().newCall(Request.Builder().url("${backend.baseUrl}auth/v1/login/password").post(body).build())
            .execute().use { JSONObject(it.body!!.string()) }
        var signedIn = false
        // The flag is set only on success. An error leaves it false, so the wait never passes.
        app.lookup(AuthApi::class.java)!!.login(tokens.getString("accessToken"), tokens.getString("refreshToken")).subscribe { signedIn = true }
        waitUntil("the sign-in") { signedIn }
        navigator.navigate(UserProfileArguments.toIntent()).subscribe()
        // Both the fragment and its Manage account entry must be showing, so callers can click it
        // at once.
        waitUntil("the profile") { activity.top() is UserProfileFragment && "Manage account" in visibleTexts() }
        return email
    }

    @Test
    fun aStoryIsSharedAsItsLink() {
        val activity = launchToLanding()
        navigator.navigate(Intent(Intent.ACTION_VIEW, Uri.parse("shortz://shortz.io/stories/night-shift"))).subscribe()
        // The share button must be shown, not merely present, before it is clicked.
        waitUntil("the story") { activity.top() is StoryFragment && activity.findViewById<View>(R.id.shareButton)?.isShown == true }
        activity.findViewById<View>(R.id.shareButton)!!.performClick()

        // The share goes through a chooser whose wrapped intent carries the story's public link as
        // text.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share story", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://app.example/stories/night-shift", share.getStringExtra(Intent.EXTRA_TEXT))
        // Sharing also logs SHARE_STORY to the sink.
        waitUntil("the share event") { "SHARE_STORY" in backend.config.eventNames() }
    }

    @Test
    fun managingTheAccountOpensItsWebPage() {
        val activity = launchToLanding()
        profileOfSignedInUser(activity)
        click("Manage account")
        // peek leaves the intent queued, so nextStartedActivity below takes it.
        waitUntil("the page") { shadowOf(app).peekNextStartedActivity() != null }
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The query is cut off before comparing, and it must still carry an access token.
        assertEquals("${backend.baseUrl}pages/account", page.data.toString().substringBefore('?'))
        assertNotNull(page.data!!.getQueryParameter("accessToken"))
    }

    @Test
    fun aBrowserWithCustomTabsGetsTheAccountPageInATab() {
        installBrowser()
        // A service for the custom tabs connection action makes the browser support tabs, so the
        // page opens in a tab instead of a plain view.
        shadowOf(app.packageManager).apply {
            val tabs = ComponentName("org.example.browser", "org.example.browser.Tabs")
            addServiceIfNotPresent(tabs)
            addIntentFilterForService(tabs, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        }
        val activity = launchToLanding()
        profileOfSignedInUser(activity)
        click("Manage account")
        waitUntil("the tab") { shadowOf(app).peekNextStartedActivity() != null }
        val tab = shadowOf(app).nextStartedActivity
        // A session extra marks the intent as a custom tab, and sharing inside the tab is turned
        // off.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        assertEquals(CustomTabsIntent.SHARE_STATE_OFF, tab.getIntExtra(CustomTabsIntent.EXTRA_SHARE_STATE, -1))
        assertEquals("${backend.baseUrl}pages/account", tab.data.toString().substringBefore('?'))
    }

    @Test
    fun anAvatarPickedFromTheGalleryBecomesTheProfilePhoto() {
        val activity = launchToLanding()
        val email = profileOfSignedInUser(activity)
        activity.findViewById<View>(R.id.avatar)!!.performClick()
        waitUntil("the avatar picker") { "Choose from gallery" in visibleTexts() && "Take a photo" in visibleTexts() }
        click("Choose from gallery")

        // The gallery needs the storage permission first.
        val request = waitFor { shadowOf(activity).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // The permission is granted first, then the result is delivered with the same code and
        // names, as the system would deliver it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The pick intent starts only once the permission is granted.
        val pick = waitFor { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_PICK, pick.intent.action)

        // A 120×80 photo, written as PNG to the cache directory.
        val photo = File(app.cacheDir, "gallery.png").also { file ->
            file.outputStream().use { bitmap(120, 80).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The gallery's answer is the file's uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The toast marks the end of the upload; the backend user then has an avatar url.
        waitUntil("the photo's upload") { latestToast() == "Photo updated" }
        val avatar = backend.auth.user(email)!!.avatarUrl!!
        val uploaded = OkHttpClient().newCall(Request.Builder().url(avatar).build()).execute().use { it.body!!.bytes() }
        val square = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size)
        // The 120×80 photo is cropped to its shorter side, giving 80×80.
        assertEquals(80, square.width)
        assertEquals(80, square.height)
        // After the upload, the picker sheet is gone from the profile fragment's children.
        assertTrue(activity.top()!!.childFragmentManager.fragments.none { it is AvatarPickerBottomSheetFragment })
    }

    @Test
    fun aPermanentlyDeniedPermissionIsExplained() {
        val activity = launchToLanding()
        profileOfSignedInUser(activity)
        activity.findViewById<View>(R.id.avatar)!!.performClick()
        waitUntil("the avatar picker") { "Choose from gallery" in visibleTexts() }
        click("Choose from gallery")
        val request = waitFor { shadowOf(activity).lastRequestedPermission }
        // With the permission denied, the app shows the explanation toast and never starts the
        // gallery.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil("the explanation") {
            latestToast() == "Permission denied. You can grant it in the app's settings."
        }
        // generateSequence drains the started-for-result intents until null, and none of them may
        // be a pick.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_PICK })
    }

    @Test
    fun aCameraPhotoIsCroppedToASquare() {
        val activity = launchToLanding()
        val email = profileOfSignedInUser(activity)
        activity.findViewById<View>(R.id.avatar)!!.performClick()
        waitUntil("the avatar picker") { "Take a photo" in visibleTexts() }
        click("Take a photo")
        val capture = waitFor { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The app names the uri where the camera must write its photo.
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The camera app writes its photo where it was asked to.
        File(app.getExternalFilesDir("shortz"), output.lastPathSegment!!).outputStream()
            .use { bitmap(90, 150).compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // The result has no data, so the app reads the file it named.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        waitUntil("the photo's upload") { backend.auth.user(email)!!.avatarUrl != null }
        val uploaded = OkHttpClient().newCall(Request.Builder().url(backend.auth.user(email)!!.avatarUrl!!).build())
            .execute().use { it.body!!.bytes() }
        val square = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size)
        // The 90×150 portrait is cropped to its shorter side, giving 90×90.
        assertEquals(90 to 90, square.width to square.height)
    }

    @Test
    fun inflatedViewsGetRoundedCornersOrACircle() {
        val activity = launch().get()
        // Builds an ImageView through the activity's factory2 with one attribute set, then lays it
        // out at 100×40.
        fun inflate(attr: Int, value: String): ImageView {
            val attrs = Robolectric.buildAttributeSet().addAttribute(attr, value).build()
            val view = activity.layoutInflater.factory2.onCreateView(null, "ImageView", activity, attrs) as ImageView
            view.layout(0, 0, 100, 40)
            return view
        }
        // The outline comes from the view's own outline provider.
        fun View.outline() = Outline().also { outlineProvider.getOutline(this, it) }
        // getRect returns false unless the outline is a rectangle or rounded rectangle, so the
        // assertion fails for any other shape.
        fun Outline.rect() = Rect().also { assertTrue(getRect(it)) }

        val all = inflate(R.attr.solbenoCornerRadius, "12px")
        assertTrue(all.clipToOutline)
        // 12px is under half the shorter side (20), so it is kept as given.
        assertEquals(12f, all.outline().radius)
        assertEquals(Rect(0, 0, 100, 40), all.outline().rect())
        // The radius is held to half the shorter side; only the top corners are rounded.
        val top = inflate(R.attr.solbenoCornerRadiusTop, "30px")
        // 30px is held to 20, half of the 40-pixel height.
        assertEquals(20f, top.outline().radius)
        // The rectangle runs to 60, 20 below the 40-pixel view, so its rounded bottom corners fall
        // outside and are clipped away.
        assertEquals(Rect(0, 0, 100, 60), top.outline().rect())
        val percent = inflate(R.attr.solbenoCornerRadiusWidthPercent, "0.1")
        // 0.1 of the 100-pixel width gives a radius of 10.
        assertEquals(10f, percent.outline().radius)
        // Laid out again at 50×50; the circle's radius is half of 50.
        val circle = inflate(R.attr.solbenoCropCircle, "true").apply { layout(0, 0, 50, 50) }
        assertTrue(circle.clipToOutline)
        assertEquals(25f, circle.outline().radius)
        val plain = inflate(R.attr.solbenoCropCircle, "false")
        // false leaves outline clipping off.
        assertFalse(plain.clipToOutline)
    }

    /**
     * Polls until what() gives a non-null value and keeps that value. Shadow getters such as
     * nextStartedActivityForResult consume their queue, so the value must be captured on the same
     * poll that returned it.
     */
    private fun <T : Any> waitFor(what: () -> T?): T {
        var value: T? = null
        waitUntil("a request") { what()?.also { value = it } != null }
        return value!!
    }

    /** A photo: the left half red, the right half blue. */
    private fun bitmap(width: Int, height: Int) = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
        // RED fills the whole bitmap. The clip then limits BLUE to the right half; for a width of
        // 120 that is x from 60 to 120.
        Canvas(it).apply { drawColor(Color.RED); clipRect(width / 2, 0, width, height); drawColor(Color.BLUE) }
    }
}
