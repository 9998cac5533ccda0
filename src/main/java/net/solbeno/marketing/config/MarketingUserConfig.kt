/*
 * Per-user marketing settings: zid, an optional locale, a timezone and free-form user properties.
 */
package net.solbeno.marketing.config

data class MarketingUserConfig(
  val zid: String,
  val locale: String?,
  val timezone: String,
  val userProperties: Map<String, Any>
)
