/*
 * Read-only facts about the running app, such as its version, install source, API profile and
 * endpoints, and user agent string.
 */
package net.solbeno.core.api

interface AppInfo {
    val versionCode: Int
    val versionName: String
    val appId: String
    val installSource: String
    val apiProfile: String
    val apiBaseUrl: String
    val userAgent: String
    val apiConnectionProblemUrl: String
}
