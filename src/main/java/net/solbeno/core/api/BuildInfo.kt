/*
 * Immutable build and environment facts. Every field has a default, so BuildInfo() with no
 * arguments gives isDebug false, buildType "debug", versionCode 0 and osApiVersion 21.
 */
package net.solbeno.core.api

data class BuildInfo(
    val isDebug: Boolean = false,
    val appId: String = "shortz.android",
    val buildType: String = "debug",
    val versionName: String = "1.2-dev",
    val versionCode: Int = 0,
    val osApiVersion: Int = 21,
    val apiBaseUrl: String = "https://api.service.example",
    val installSource: String = "market",
    val packageName: String = "net.solbeno.shortz",
    val isTestApplication: Boolean = false
)
