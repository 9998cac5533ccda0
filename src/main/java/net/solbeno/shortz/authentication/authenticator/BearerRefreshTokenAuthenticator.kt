/*
 * OkHttp authenticator that reacts to an authentication failure on a bearer-authorized request by
 * fetching new tokens with the stored refresh token and retrying the request once. The init block
 * follows login state and keeps the newest service and refresh token in atomicData. authenticate
 * checks the sent Authorization header and reads a retry counter from a custom header.
 * reAuthenticateRequest then calls the refresh endpoint synchronously, hands the new tokens to
 * authApi.login and rebuilds the request with the new bearer token and the raised count.
 */
package net.solbeno.shortz.authentication.authenticator

import com.auth0.android.jwt.JWT
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.shortz.authentication.BearerAuthenticator
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.authentication.model.LoginState
import net.solbeno.shortz.authentication.model.tokens.BearerToken
import net.solbeno.shortz.authentication.service.AuthRetrofitService
import net.solbeno.shortz.authentication.service.model.token.RefreshTokenRequest
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

@Singleton
internal class BearerRefreshTokenAuthenticator @Inject constructor(
    val authApi: AuthApi,
    private val authService: Flowable<AuthRetrofitService>
) : BearerAuthenticator {

    companion object {
        const val HTTP_RETRY_COUNT = "xSolbenoRetryCount"
        const val HTTP_HEADER_AUTHORIZATION = "Authorization"
        /**
         * Example: the first failure has no counter header, so 0 + 1 = 1 passes; the rewritten
         * request carries 1, so a second failure gives 2 > 1 and the authenticator stops.
         */
        const val RETRY_COUNT = 1 // Only retry 1 time.
    }

    /**
     * Stays null until the first LoggedIn emission; until then every refresh attempt returns null.
     */
    private val atomicData: AtomicReference<Pair<AuthRetrofitService, String>> by lazy {
        AtomicReference()
    }

    init {
        authApi.loginState()
            .filter { it is LoginState.LoggedIn }
            .cast(LoginState.LoggedIn::class.java)
            .switchMap { loginState ->
                authService.distinctUntilChanged().map { loginService ->
                    loginService to loginState.tokens.refreshToken
                }
            }
            .subscribe { pair ->
                atomicData.set(pair)
            }
    }

    /**
     * Returning null makes OkHttp give up and deliver the failed response to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        Timber.d("Detected authentication error ${response.code} on ${response.request.url}")

        if (!hasBearerAuthorizationToken(response)) {
            Timber.d("No bearer authentication to refresh.")
            return null
        } else {
            Timber.d("Bearer authentication present!")
        }

        val cnt = retryCount(response) + 1
        return response.networkResponse?.request?.let { networkRequest ->
            reAuthenticateRequest(networkRequest, cnt)
        }
    }

    private fun retryCount(response: Response?): Int {
        return (response?.request?.header(HTTP_RETRY_COUNT))?.toInt() ?: 0
    }

    private fun hasBearerAuthorizationToken(response: Response?): Boolean {
        // Reads the header from the network request, the one actually sent, rather than from the
        // application-level request.
        val header = response?.networkResponse?.request?.header(HTTP_HEADER_AUTHORIZATION)
        return header != null && header.startsWith("Bearer ", ignoreCase = true)
    }

    private fun isSolbenoTypeToken(request: Request): Boolean {
        // A header without a "Bearer " prefix yields an empty string, which fails to decode as a
        // JWT and so counts as false.
        val accessToken = request.header(HTTP_HEADER_AUTHORIZATION)?.substringAfter("Bearer ", "").orEmpty()

        return try {
            // Any decode failure or a missing or different "type" claim routes the refresh to the
            // anonymous endpoint.
            JWT(accessToken).getClaim("type").asString() == "SOLBENO"
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Synchronized so that refreshes started by concurrent failures run one after another and each
     * reads the latest atomicData.
     */
    @Synchronized
    private fun reAuthenticateRequest(request: Request, retryCount: Int): Request? {
        if (retryCount > RETRY_COUNT) {
            Timber.w("Retry count exceeded! Giving up.")
            return null
        }

        Timber.d("Attempting to fetch a new token...")
        return try {
            val pair = atomicData.get()
            val loginService = pair?.first
            val refreshToken = pair?.second

            if (loginService == null || refreshToken == null) {
                Timber.w("Failed to retrieve new token, values were not set")
                null
            } else {
                val response = if (isSolbenoTypeToken(request)) {
                    loginService.refreshTokenDirect(RefreshTokenRequest(refreshToken))
                        .execute()
                        .body()!!
                } else {
                    loginService.refreshAnonymousTokenDirect(RefreshTokenRequest(refreshToken))
                        .execute()
                        .body()!!
                }
                // Destructuring takes the access token first and the refresh token second.
                val (accessToken, tokenRefreshToken) = response
                asyncSaveLoginTokens(accessToken, tokenRefreshToken)
                rewriteRequest(request, retryCount, accessToken)
            }
        } catch (e: Exception) {
            Timber.w("Failed to retrieve new token, unable to re-authenticate!")
            null
        }
    }

    private fun asyncSaveLoginTokens(accessToken: String, refreshToken: String) {
        // Fire-and-forget: save errors are swallowed, so the retry still goes ahead with the new
        // access token even if storing fails.
        authApi.login(accessToken, refreshToken).onErrorComplete().subscribe()
    }

    private fun rewriteRequest(
        request: Request,
        retryCount: Int,
        accessToken: String
    ): Request {
        // header() replaces any existing value, so the old token and count are overwritten rather
        // than duplicated.
        return request.newBuilder()
            .header(HTTP_HEADER_AUTHORIZATION, BearerToken(accessToken).withHeader())
            .header(HTTP_RETRY_COUNT, retryCount.toString())
            .build()
    }
}
