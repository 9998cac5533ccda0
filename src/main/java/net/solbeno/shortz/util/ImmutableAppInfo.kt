/*
 * Reads version data and manifest meta-data for the running package and freezes them, together
 * with a browser-derived user agent, into an AppInfo whose fields cannot change. newInstance
 * builds it: it starts every value at a default and overwrites each from the package manager where
 * it can. It then assembles and filters the user agent and passes all eight values to the
 * constructor. Package lookup failures are logged and leave the defaults in place, so a missing
 * package still yields an instance.
 */
package net.solbeno.shortz.util

import android.content.Context
import android.content.pm.PackageManager
import android.webkit.WebSettings
import android.webkit.WebView
import net.solbeno.core.api.AppInfo
import timber.log.Timber

/**
 * Container class for application-specific information.
 * Application specific data is derived from AndroidManifest.xml.
 *
 */
class ImmutableAppInfo(
        override val versionCode: Int,
        override val versionName: String,
        override val appId: String,
        override val installSource: String,
        override val apiBaseUrl: String,
        override val apiProfile: String,
        override val apiConnectionProblemUrl: String,
        /** The default user agent used for HTTP requests.  */
        override val userAgent: String
        ) : AppInfo {

    companion object {

        // meta-data tag names for application elements
        protected val META_APP_ID = "app_id"
        /**
         * Keys looked up in the application's manifest meta-data bundle; each one falls back to
         * the matching default below.
         */
        protected val META_INSTALL_SOURCE = "install_source"
        protected val META_API_BASE_URL = "api_base_url"
        protected val META_API_PROFILE = "api_profile"
        protected val META_CONNPROB_URL = "connection_problem_url"

        // Default application settings
        protected val DEFAULT_APP_ID = "shortz.android"
        protected val DEFAULT_INSTALL_SOURCE = "market"

        protected val DEFAULT_API_BASE_URL = "https://api.service.example"

        protected val DEFAULT_OS_API = "5.0.0"

        protected val DEFAULT_API_PROFILE = ""

        protected val DEFAULT_CONNPROB_URL = "http://api.toolkit.example/connprob.php"

        /**
         * Retrieves basic information about the application from the manifest and return
         * it in an immutable container.
         *
         * @param app the application from which to retrieve the manifest
         * @return basic information about the application
         */
        fun newInstance(app: Context): AppInfo {
            // defaults
            var versionCode = -1
            // -1 marks a version that could not be read from the package.
            var versionName = "-1"
            var appId = DEFAULT_APP_ID
            var installSource = DEFAULT_INSTALL_SOURCE
            var apiBaseUrl = DEFAULT_API_BASE_URL
            var apiProfile = DEFAULT_API_PROFILE
            var connProbUrl = DEFAULT_CONNPROB_URL

            try {
                // Outer lookup: if it fails, the version and every meta-data value keep their
                // defaults.
                val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0 /* no flags */)

                versionCode = packageInfo.versionCode
                versionName = packageInfo.versionName
                // The meta-data lookup is caught separately, so a failure here keeps the version
                // already read but leaves all five meta-data values at their defaults.
                try {
                    val applicationInfo = app.packageManager.getApplicationInfo(
                        app.packageName, PackageManager.GET_META_DATA)
                    // A key missing from the bundle returns null and falls back to its default;
                    // for example, no api_profile entry leaves apiProfile empty.
                    appId = applicationInfo.metaData.getString(META_APP_ID) ?: DEFAULT_APP_ID
                    installSource = applicationInfo.metaData.getString(META_INSTALL_SOURCE) ?: DEFAULT_INSTALL_SOURCE
                    apiBaseUrl = applicationInfo.metaData.getString(META_API_BASE_URL) ?: DEFAULT_API_BASE_URL
                    apiProfile = applicationInfo.metaData.getString(META_API_PROFILE) ?: DEFAULT_API_PROFILE
                    connProbUrl = applicationInfo.metaData.getString(META_CONNPROB_URL) ?: DEFAULT_CONNPROB_URL
                } catch (e: PackageManager.NameNotFoundException) {
                    Timber.d(e.message)
                }

            } catch (e: PackageManager.NameNotFoundException) {
                Timber.d(e.message)
            }

            Timber.v("META_API_BASE_URL=%s", apiBaseUrl)
            // Appends the app's own token to the platform agent: with versionName "2.1" and
            // versionCode 42, the result ends in " Shortz/2.1/42".
            val userAgent =
                getDefaultUserAgentString(app, versionName, versionCode).plus(" Shortz/")
                    .plus(versionName).plus("/").plus(versionCode)
            // Filtered so the value holds only printable ASCII and tabs before it is used for HTTP
            // requests.
            val sanitizedUserAgent = sanitizeUserAgent(userAgent)

            return ImmutableAppInfo(
                    versionCode, versionName, appId, installSource,
                    apiBaseUrl, apiProfile, connProbUrl, sanitizedUserAgent)
        }

        protected fun sanitizeUserAgent(userAgent: String): String {
            return buildString {
                for (i in userAgent.indices) {
                    val ch = userAgent[i]
                    // Keeps tab and the characters 0x20 to 0x7E and drops other control
                    // characters, DEL and anything non-ASCII, so "a\nb" becomes "ab" and "café"
                    // becomes "caf".
                    if ((ch > '\u001F' || ch == '\t') && ch < '\u007F') {
                        append(ch)
                    }
                }
            }
        }

        /**
         * Tries the static WebSettings lookup first, then the settings of a newly built WebView.
         * If both throw, it returns a minimal string such as "2.1/b42", which newInstance still
         * extends with the Shortz token.
         */
        protected fun getDefaultUserAgentString(context: Context, versionName: String, versionCode: Int): String {
            try {
                return WebSettings.getDefaultUserAgent(context)
            } catch (ex: Exception) {
                try {
                    return WebView(context).settings.userAgentString
                } catch (ex2: Exception) {
                    return "$versionName/b$versionCode"
                }
            }
        }
    }
}
