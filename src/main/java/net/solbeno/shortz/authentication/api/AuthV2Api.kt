/*
 * Keeps the login state in a relay and publishes it through one shared stream that replays the
 * latest value to every subscriber. A LoggedIn state whose tokens fail the local JWT checks is
 * held back, and a refresh runs instead: on success new tokens are saved and LoggedIn is published
 * again through the relay, and on failure LoggedOut is. Account details and personal identifiers
 * go to AuthRepository with the access token of the current state.
 */
package net.solbeno.shortz.authentication.api

import com.auth0.android.jwt.JWT
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.shortz.authentication.model.AccountDetails
import net.solbeno.shortz.authentication.model.AccountDetailsState
import net.solbeno.shortz.authentication.model.AuthTokens
import net.solbeno.shortz.authentication.model.LoginState
import net.solbeno.shortz.authentication.model.PersonalIdentifiers
import net.solbeno.shortz.authentication.model.tokens.BearerToken
import net.solbeno.shortz.authentication.repository.AuthRepository
import net.solbeno.shortz.authentication.repository.model.RefreshTokenState
import net.solbeno.shortz.authentication.repository.model.UserDetailsState
import timber.log.Timber

@Singleton
class AuthV2Api @Inject constructor(
    private val schedulers: RxSchedulers,
    private val authRepository: AuthRepository,
    private val tokenPreferences: TokenPreferences,
) : AuthApi {

    /**
     * Raw states from loginWithStoredTokens and logout land here, and only the loginState pipeline
     * below reads it.
     */
    private val loginStateRelay: FlowableProcessorFacade<LoginState> = BehaviorRelay.create<LoginState>().toSerializedBuffered()

    /**
     * autoConnect connects on the first subscriber and never disconnects, so the pipeline keeps
     * running once started.
     */
    private val loginState: Flowable<LoginState> = loginStateRelay
        .asFlowable()
        .concatMap { loginState ->
            if (loginState is LoginState.LoggedIn && !isAuthTokensValid(loginState.tokens)) {
                // The invalid LoggedIn state is swallowed here, because the Completable emits no
                // items; the outcome arrives later through the relay, as LoggedIn from a
                // successful re-login or LoggedOut from the fallback logout.
                refreshLoginState().toFlowable<LoginState>()
            } else {
                Flowable.just(loginState)
            }
        }
        .doOnNext { Timber.d("Login state: $it") }
        .replay(1)
        .autoConnect()

    /**
     * Each caller gets consecutive equal states dropped, so a re-published identical state is not
     * delivered twice.
     */
    override fun loginState(): Flowable<LoginState> {
        return loginState
            .distinctUntilChanged()
            .subscribeOn(schedulers.io())
    }

    /**
     * Uses only the current state; if it is not LoggedIn, check throws, and that error, like a
     * repository error, ends as Unavailable rather than failing the Single.
     */
    override fun accountDetailsState(): Single<AccountDetailsState> {
        return loginState().firstOrError()
            .flatMap { loginState ->
                check(loginState is LoginState.LoggedIn) { "User is ${loginState::class.java.name}" }
                authRepository.getUserDetails(BearerToken(loginState.tokens.accessToken))
            }
            .map {
                when (it) {
                    is UserDetailsState.Available -> AccountDetailsState.Available(
                        accountDetails = with(it) {
                            AccountDetails(
                                userId = account.userId,
                                username = account.username,
                                personalProfile = account.personalProfile,
                                email = account.email,
                                avatarImageUrl = account.avatarImageUrl,
                                hasPassword = account.hasPassword,
                                birthday = account.birthday,
                                marketingConsent = account.marketingConsent,
                                grants = account.grants
                            )
                        }
                    )
                    is UserDetailsState.Failure -> AccountDetailsState.Unavailable
                }
            }
            .doOnError { Timber.d("Failed to get account details: ${it.message}") }
            .onErrorResumeNext { Single.just(AccountDetailsState.Unavailable) }
            .subscribeOn(schedulers.io())
    }

    /**
     * Publishes the stored tokens as LoggedIn without validating them, because validation happens
     * in the loginState pipeline; fails if either token cannot be read.
     */
    override fun loginWithStoredTokens(): Completable {
        return getAuthTokens()
            .doOnSuccess { Timber.d("Token read from storage") }
            .doOnSuccess { loginStateRelay.onNext(LoginState.LoggedIn(it)) }
            .subscribeOn(schedulers.io())
            .ignoreElement()
    }

    override fun login(accessToken: String, refreshToken: String): Completable {
        // Tokens are written first and then read back, so the published state matches what storage
        // now holds.
        return tokenPreferences.saveAuthTokens(accessToken = accessToken, refreshToken = refreshToken)
            .andThen(loginWithStoredTokens())
            .subscribeOn(schedulers.io())
    }

    override fun logout(): Completable {
        return Completable.fromCallable {
            tokenPreferences.clearAuthTokens()
            loginStateRelay.onNext(LoginState.LoggedOut)
        }
            .subscribeOn(schedulers.io())
    }

    /**
     * Unlike accountDetailsState, a current state that is not LoggedIn is reported as an
     * IllegalStateException error instead of a fallback value.
     */
    override fun sendPersonalIdentifiers(identifiers: PersonalIdentifiers): Completable {
        return loginState
            .firstOrError()
            .filter { it is LoginState.LoggedIn }
            .cast(LoginState.LoggedIn::class.java)
            .switchIfEmpty(Single.error(IllegalStateException("Logged in state required for personal identifiers")))
            .flatMapCompletable {
                authRepository.sendPersonalIdentifiers(
                    BearerToken(it.tokens.accessToken),
                    identifiers
                )
            }
    }

    /**
     * Any refresh failure triggers logout, and a logout error is then dropped by onErrorComplete,
     * so callers of this method never see an error.
     */
    override fun refreshLoginState(): Completable {
        return refreshAuthTokens()
            .doOnError { Timber.d("Unable to refresh authentication tokens: ${it.message}") }
            .onErrorResumeNext { logout() }
            .subscribeOn(schedulers.io())
            .onErrorComplete()
    }

    /**
     * Each filter and switchIfEmpty pair turns one failed check into its own error: a stored
     * refresh token of only spaces ends at "Empty refresh token", and a successful refresh
     * carrying an already expired access token ends at "Refreshed access token is invalid".
     */
    private fun refreshAuthTokens(): Completable {
        return getAuthTokens()
            .doOnSuccess { Timber.d("Attempting to refresh auth tokens") }
            .filter { it.refreshToken.isNotBlank() }
            .switchIfEmpty(Single.error(IllegalArgumentException("Empty refresh token")))
            .doOnSuccess { Timber.d("Refreshing access token with refresh token") }
            .flatMap { authRepository.refreshAccessToken(refreshToken = it.refreshToken) }
            .filter { it is RefreshTokenState.Success }
            .switchIfEmpty(Single.error(IllegalStateException("Failed to refresh access token")))
            .cast(RefreshTokenState.Success::class.java)
            .filter { isAccessTokenValid(it.accessToken) }
            .switchIfEmpty(Single.error(IllegalStateException("Refreshed access token is invalid")))
            .flatMapCompletable { refreshTokenState ->
                login(
                    accessToken = refreshTokenState.accessToken,
                    refreshToken = refreshTokenState.refreshToken,
                )
            }
            .doOnComplete { Timber.d("Auth tokens successfully refreshed") }
            .subscribeOn(schedulers.computation())
    }

    /**
     * zip waits for both reads, and if either fails, the Single fails with that error.
     */
    private fun getAuthTokens(): Single<AuthTokens> {
        return Single.zip(
            tokenPreferences.getAccessToken(),
            tokenPreferences.getRefreshToken()
        ) { accessToken, refreshToken -> AuthTokens(accessToken, refreshToken) }
    }

    /**
     * Example: a well-formed, unexpired access token paired with a blank refresh token is still
     * invalid, so loginState starts a refresh that stops at the empty-refresh-token check and then
     * logs out.
     */
    private fun isAuthTokensValid(authTokens: AuthTokens): Boolean {
        return authTokens.refreshToken.isNotBlank() && isAccessTokenValid(authTokens.accessToken)
    }

    private fun isAccessTokenValid(value: String): Boolean {
        if (value.isBlank()) {
            return false
        }

        // A malformed token makes the JWT constructor throw, and the catch turns that into false
        // instead of an error.
        return try {
            val jwt = JWT(value)
            isDateAndSubjectValid(jwt) && hasType(jwt)
        } catch (e: Exception) {
            Timber.d(e, "Failed to parse auth JWT token")
            false
        }
    }

    private fun isDateAndSubjectValid(jwt: JWT): Boolean {
        return notExpired(jwt.expiresAt) && hasSubject(jwt)
    }

    private fun notExpired(date: Date?): Boolean {
        // A token without an expiry date counts as expired; otherwise it must expire strictly
        // after the current device time.
        return date != null && date.after(Date())
    }

    private fun hasSubject(jwt: JWT): Boolean {
        val subject = jwt.subject
        return subject != null && !subject.isBlank()
    }

    private fun hasType(jwt: JWT): Boolean {
        // The claim must equal one of the two strings below exactly, with case mattering; an
        // absent claim yields null and fails both comparisons.
        val type = jwt.getClaim("type").asString()
        return type == "ANONYMOUS" || type == "SOLBENO"
    }
}
