/*
 * Builds a URI for an account or personal data management page for the logged-in user, carrying
 * that user's access and refresh tokens as query parameters. provideUri takes one login state
 * snapshot and drops it unless it is logged in. It then reads the page URL from the first config
 * emission and appends the tokens. Any error in the chain is logged and turned into an empty
 * result, so callers get either a URI or nothing.
 */
package net.solbeno.shortz.authentication.provider

import android.net.Uri
import dagger.Reusable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.config.api.ConfigApi
import net.solbeno.shortz.authentication.AccountManagementUriProvider
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.authentication.model.AuthTokens
import net.solbeno.shortz.authentication.model.LoginState
import timber.log.Timber

@Reusable
class AuthAccountManagementUriProvider @Inject constructor(
    private val authApi: AuthApi,
    private val configApi: ConfigApi,
) : AccountManagementUriProvider {

    companion object {}

    override fun provideUri(screenType: AccountManagementUriProvider.ScreenType): Maybe<Uri> {
        // Only the current login state is used, and a logged-out state completes empty without
        // reading config.
        return authApi.loginState()
            .firstElement()
            .filter { it is LoginState.LoggedIn }
            .cast(LoginState.LoggedIn::class.java)
            .flatMapSingle { loginState -> getUrl(screenType).map { it to loginState.tokens } }
            .flatMap { (url, authTokens) ->
                val uri = url.buildUri(authTokens)
                // A null from buildUri means parsing failed, and it becomes an empty Maybe rather
                // than an error.
                if (uri != null) Maybe.just(uri) else Maybe.empty()
            }
            .doOnError { Timber.d(it, "Unable to provide user management uri") }
            .onErrorResumeNext { Maybe.empty() }
    }

    private fun getUrl(screenType: AccountManagementUriProvider.ScreenType): Single<String> {
        // firstOrError fails the Single if config completes without emitting, and provideUri's
        // fallback absorbs that error.
        return configApi.config().configData().firstOrError().map { config ->
            when (screenType) {
                AccountManagementUriProvider.ScreenType.ACCOUNT_MANAGEMENT -> config.accountManagementUrl
                AccountManagementUriProvider.ScreenType.PRIVACY_DATA_MANAGEMENT -> config.personalDataManagementUrl
            }
        }
    }

    private fun String.buildUri(tokens: AuthTokens): Uri? {
        return try {
            val uri = Uri.parse(this)
            // Tokens go after any query parameters already in the configured URL, so a URL ending
            // in ?lang=en gains &accessToken=...&refreshToken=...
            uri.buildUpon()
                .appendQueryParameter("accessToken", tokens.accessToken)
                .appendQueryParameter("refreshToken", tokens.refreshToken)
                .build()
        } catch (e: Exception) {
            Timber.d(e, "Unable to build password reset uri")
            null
        }
    }
}
