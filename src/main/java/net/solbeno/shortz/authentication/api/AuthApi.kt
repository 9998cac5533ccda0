/*
 * Defines the authentication contract: an ongoing stream of login states, a one-shot account
 * details lookup, and Completable operations that log in with given or stored tokens, log out,
 * refresh the session or send personal identifiers to the backend.
 */
package net.solbeno.shortz.authentication.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import net.solbeno.shortz.authentication.model.AccountDetailsState
import net.solbeno.shortz.authentication.model.LoginState
import net.solbeno.shortz.authentication.model.PersonalIdentifiers

interface AuthApi {

    fun loginState(): Flowable<LoginState>
    fun accountDetailsState(): Single<AccountDetailsState>
    fun loginWithStoredTokens(): Completable
    fun login(accessToken: String, refreshToken: String): Completable
    fun logout(): Completable
    fun sendPersonalIdentifiers(identifiers: PersonalIdentifiers): Completable
    fun refreshLoginState(): Completable

    companion object {
        const val BEARER_AUTHENTICATOR = "bearer_authenticator"
    }
}
