/*
 * Carries the zid sent in the body of anonymous login.
 */
package net.solbeno.shortz.authentication.service.model.anonymous

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginAnonymousRequest(val zid: String)
