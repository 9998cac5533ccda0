/*
 * Checks how the app fetches, stores, validates and exposes its remote config. The first test
 * reads the config request the app sent on launch and finds the stored copy on disk. It then
 * follows a forced refresh that brings new terms: the accepted flag turns off and the terms dialog
 * is asked for. The second test builds a config from the backend's own reply and shows
 * ConfigValidator rejecting disabled, older-build, older-OS and expired copies. It then stores a
 * valid copy so that launch still reaches Landing while the fetch fails.
 */
package net.solbeno.platform

import androidx.core.content.ContextCompat
import java.io.File
import net.solbeno.config.api.ConfigApi
import net.solbeno.config.api.ConfigTrigger
import net.solbeno.config.api.TermsOfService.TosDialogData
import net.solbeno.config.impl.ConfigModule
import net.solbeno.config.impl.ConfigValidator
import net.solbeno.config.impl.json.JsonConfigData
import net.solbeno.core.api.BuildInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfigStoreTest : PlatformTest() {

    private val configApi get() = app.lookup(ConfigApi::class.java)!!
    /**
     * The path the app posts its config request to. The second test posts to it directly, with the
     * leading slash dropped because baseUrl already ends in one.
     */
    private val configPath = "/app-config/v1/app-configs/shortz/android"

    @Test
    fun configIsFetchedStoredAndGivesTheTermsState() {
        launchToLanding()
        // first() takes the earliest recorded config request; its body must carry the app version
        // and a zid field.
        val request = backend.received(configPath).first()
        assertTrue(request.text, request.text.contains("\"appVersion\":\"2.16.0\"") && request.text.contains("\"zid\""))
        // Both candidate file names are checked, and single() fails unless exactly one of them was
        // written.
        val stored = listOf("appconfig_1.json", "appconfig_2.json")
            .map { File(ContextCompat.getDataDir(app), it) }.filter { it.exists() }
        assertTrue(stored.single().readText().contains("${backend.baseUrl}landing/"))
        val data = configApi.config().configData().blockingFirst()
        assertEquals("${backend.baseUrl}landing/", data.landingEndpoint)
        assertEquals(21600000, data.appVersionCode)
        // Before the server changes its terms, the accepted state must be true.
        assertTrue(configApi.termsOfService().tosAccepted().blockingFirst())

        // New terms on the server: a refresh brings them, and the accepted ones are out of date.
        backend.config.acceptTos = "tos-2025-01"
        // Forces a refresh at once instead of waiting for the config's refresh period; the wait
        // polls the config stream until the new terms id appears.
        configApi.scheduler().scheduleForceUpdate(ConfigTrigger.APP_REFRESH)
        waitUntil("the new terms") { configApi.config().configData().blockingFirst().acceptTos == "tos-2025-01" }
        assertFalse(configApi.termsOfService().tosAccepted().blockingFirst())
        // acceptedOldTos is true because terms had been accepted under the previous id.
        assertEquals(TosDialogData(acceptTos = true, acceptedOldTos = true), configApi.termsOfService().shouldShowTosDialog().blockingFirst())
    }

    @Test
    fun aStoredConfigIsUsedWhileFreshEnabledAndFromThisBuildEvenWhenTheFetchFails() {
        val build = app.lookup(BuildInfo::class.java)!!
        // An empty JSON object is enough for the backend to answer with its full config.
        val body = "{}".toRequestBody("application/json".toMediaType())
        val json = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl + configPath.drop(1)).post(body).build())
            .execute().use { it.body!!.string() }
        // The app's own Moshi setup parses and writes the config, so the file matches what the app
        // reads.
        val adapter = ConfigModule.provideMoshi().adapter(JsonConfigData::class.java)
        val config = adapter.fromJson(json)!!
            .copy(appVersionCode = build.versionCode, osApiVersion = build.osApiVersion, configRefresh = 3600)
        // The new temp file's modified time is now, so its age starts near zero.
        val file = File.createTempFile("appconfig", ".json")
        val validator = ConfigValidator(build)

        assertTrue(validator.isValid(file, config))
        assertFalse(validator.isValid(file, config.copy(enabled = false)))
        assertFalse(validator.isValid(file, config.copy(appVersionCode = build.versionCode - 1)))
        assertFalse(validator.isValid(file, config.copy(osApiVersion = build.osApiVersion - 1)))
        // 3 599 000 ms is one second short of the 3 600 s refresh and is still valid. At exactly 3
        // 600 000 ms the file is rejected, so the limit is exclusive.
        file.setLastModified(System.currentTimeMillis() - 3_599_000)
        assertTrue(validator.isValid(file, config))
        file.setLastModified(System.currentTimeMillis() - 3_600_000)
        assertFalse(validator.isValid(file, config))

        // A valid stored config carries the app to Landing while the backend fails the fetch.
        File(ContextCompat.getDataDir(app), "appconfig_1.json").writeText(adapter.toJson(config))
        // Every config fetch now fails with 503.
        backend.config.failStatus = 503
        launchToLanding()
        // The fetch is still attempted, yet the stored config alone reaches Landing without the
        // connection error.
        assertTrue(backend.received(configPath).isNotEmpty())
        assertFalse("Could not connect. Check your connection and try again." in visibleTexts())
    }
}
