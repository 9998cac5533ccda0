/*
 * Holds the app id, API base URL and per-user settings that marketing config code uses.
 */
package net.solbeno.marketing.config

data class MarketingConfig(
  val appId: String,
  val apiBaseUrl: String,
  val userConfig: MarketingUserConfig
)
