/*
 * Base type for tokens that each format their own header value.
 */
package net.solbeno.shortz.authentication.model.tokens

abstract class HeaderToken { abstract fun withHeader(): String }
