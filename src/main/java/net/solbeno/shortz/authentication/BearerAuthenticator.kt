package net.solbeno.shortz.authentication

import okhttp3.Authenticator

/**
 * Marker interface for the bearer token [Authenticator].
 */
interface BearerAuthenticator : Authenticator
