/*
 * Declares the contract for authentication and account calls, each returning a reactive result
 * rather than a plain value. Most calls yield a Single of a state type specific to that call, so
 * outcomes arrive as typed states that callers match on. sendPersonalIdentifiers alone returns a
 * Completable, which signals only completion or error. Several calls share a flowId string. Calls
 * made for a signed-in user take a BearerToken, while refreshAccessToken takes its token as a
 * plain String.
 */
package net.solbeno.shortz.authentication.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File
import net.solbeno.shortz.authentication.model.PersonalIdentifiers
import net.solbeno.shortz.authentication.model.tokens.BearerToken
import net.solbeno.shortz.authentication.repository.model.AnonymousLoginState
import net.solbeno.shortz.authentication.repository.model.EmailLoginState
import net.solbeno.shortz.authentication.repository.model.EmailUserState
import net.solbeno.shortz.authentication.repository.model.FinalizeUserDetailsState
import net.solbeno.shortz.authentication.repository.model.RecoverAccountState
import net.solbeno.shortz.authentication.repository.model.RefreshTokenState
import net.solbeno.shortz.authentication.repository.model.RegistrationDetailsState
import net.solbeno.shortz.authentication.repository.model.ResendCodeState
import net.solbeno.shortz.authentication.repository.model.SocialLoginState
import net.solbeno.shortz.authentication.repository.model.UpdateUserAvatarState
import net.solbeno.shortz.authentication.repository.model.UpdateUserDetailsState
import net.solbeno.shortz.authentication.repository.model.UserDetailsState
import net.solbeno.shortz.authentication.repository.model.UserSocialEmailState
import net.solbeno.shortz.authentication.repository.model.VerifyEmailState

interface AuthRepository {

    /**
     * flowId defaults to null, so callers may pass the email alone.
     */
    fun userEmailState(
        email: String,
        flowId: String? = null,
    ): Single<EmailUserState>

    fun registrationDetails(flowId: String): Single<RegistrationDetailsState>

    fun resendCode(flowId: String): Single<ResendCodeState>

    fun recoverAnonymousToken(androidId: String): Single<AnonymousLoginState>

    fun loginAnonymous(zid: String): Single<AnonymousLoginState>

    fun verifyEmail(code: String, flowId: String): Single<VerifyEmailState>

    fun verifySocialEmail(code: String, flowId: String): Single<VerifyEmailState>

    /**
     * Takes a restoreId where the other verify calls take a flowId, yet it yields the same
     * VerifyEmailState.
     */
    fun verifyRecoverAccountEmail(code: String, restoreId: String): Single<VerifyEmailState>

    fun loginWithEmail(email: String, password: String): Single<EmailLoginState>

    fun loginWithGoogle(idToken: String): Single<SocialLoginState>

    fun loginWithFacebook(accessToken: String): Single<SocialLoginState>

    fun userSocialEmailState(email: String, flowId: String): Single<UserSocialEmailState>

    /**
     * password and avatarImage are nullable, so both may be left out. termsOfService and
     * marketingConsent have no defaults and must always be passed.
     */
    fun finalizeUserDetails(
        flowId: String,
        username: String,
        password: String?,
        avatarImage: File?,
        termsOfService: Boolean,
        marketingConsent: Boolean,
    ): Single<FinalizeUserDetailsState>

    fun refreshAccessToken(refreshToken: String): Single<RefreshTokenState>

    /**
     * Subscribers learn only that the call finished or failed; there is no state to inspect.
     */
    fun sendPersonalIdentifiers(token: BearerToken, identifiers: PersonalIdentifiers): Completable

    /**
     * avatarImage may be null here as well.
     */
    fun updateUserAvatar(accessToken: BearerToken, avatarImage: File?): Single<UpdateUserAvatarState>

    fun recoverAccountState(email: String): Single<RecoverAccountState>

    fun updateUserDetails(
        accessToken: BearerToken,
        username: String,
        marketingConsent: Boolean
    ): Single<UpdateUserDetailsState>

    fun getUserDetails(accessToken: BearerToken): Single<UserDetailsState>
}
