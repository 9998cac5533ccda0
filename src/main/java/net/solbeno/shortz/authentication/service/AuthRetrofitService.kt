/*
 * Describes the authentication backend's HTTP endpoints as an interface for Retrofit to implement,
 * covering token refresh and recovery, anonymous, social and password login, email verification,
 * password reset, account restore, code resend, registration lookup and user profile changes. Most
 * methods return RxJava Single or Completable, so each request runs on subscription and failures
 * arrive as stream errors. Calls for a signed-in user take the Authorization header value as a
 * plain string argument that the caller supplies every time.
 */
package net.solbeno.shortz.authentication.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import net.solbeno.shortz.authentication.service.model.anonymous.LoginAnonymousRequest
import net.solbeno.shortz.authentication.service.model.anonymous.LoginAnonymousResponse
import net.solbeno.shortz.authentication.service.model.code.ResendCodeRequest
import net.solbeno.shortz.authentication.service.model.details.GetRegistrationDetailsResponse
import net.solbeno.shortz.authentication.service.model.details.SetUserDetailsResponse
import net.solbeno.shortz.authentication.service.model.details.UpdateUserDetailsRequest
import net.solbeno.shortz.authentication.service.model.details.UserDetailsResponse
import net.solbeno.shortz.authentication.service.model.email.init.InitEmailLoginRequest
import net.solbeno.shortz.authentication.service.model.email.init.InitEmailLoginResponse
import net.solbeno.shortz.authentication.service.model.email.init.InitRecoverAccountRequest
import net.solbeno.shortz.authentication.service.model.email.init.InitRecoverAccountResponse
import net.solbeno.shortz.authentication.service.model.email.init.InitSocialEmailRequest
import net.solbeno.shortz.authentication.service.model.email.init.InitSocialEmailResponse
import net.solbeno.shortz.authentication.service.model.email.login.LoginWithEmailRequest
import net.solbeno.shortz.authentication.service.model.email.login.LoginWithEmailResponse
import net.solbeno.shortz.authentication.service.model.email.login.LoginWithFacebookRequest
import net.solbeno.shortz.authentication.service.model.email.login.LoginWithFacebookResponse
import net.solbeno.shortz.authentication.service.model.email.login.LoginWithGoogleRequest
import net.solbeno.shortz.authentication.service.model.email.login.LoginWithGoogleResponse
import net.solbeno.shortz.authentication.service.model.email.verify.VerifyEmailRequest
import net.solbeno.shortz.authentication.service.model.email.verify.VerifyEmailResponse
import net.solbeno.shortz.authentication.service.model.email.verify.VerifyPasswordResetRequest
import net.solbeno.shortz.authentication.service.model.email.verify.VerifyPasswordResetResponse
import net.solbeno.shortz.authentication.service.model.email.verify.VerifyRecoverAccountEmailRequest
import net.solbeno.shortz.authentication.service.model.email.verify.VerifyRecoverAccountResponse
import net.solbeno.shortz.authentication.service.model.email.verify.VerifySocialEmailRequest
import net.solbeno.shortz.authentication.service.model.email.verify.VerifySocialEmailResponse
import net.solbeno.shortz.authentication.service.model.identifiers.PersonalIdentifiersRequest
import net.solbeno.shortz.authentication.service.model.token.RecoverTokenRequest
import net.solbeno.shortz.authentication.service.model.token.RefreshTokenRequest
import net.solbeno.shortz.authentication.service.model.token.RefreshTokenResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Internal, so only code in the same module can use these endpoints; the relative paths resolve
 * against the Retrofit base URL.
 */
internal interface AuthRetrofitService {

    /**
     * Emits the token response once, or an error if the request fails or the server answers with a
     * non-success status.
     */
    @POST("v1/token")
    fun refreshToken(
        @Body request: RefreshTokenRequest
    ): Single<RefreshTokenResponse>

    /**
     * Same endpoint and body as refreshToken, but returns a Call that can run synchronously with
     * execute() outside a reactive chain; a Call executes only once, so each attempt needs a fresh
     * call from this method.
     */
    @POST("v1/token")
    fun refreshTokenDirect(
        @Body request: RefreshTokenRequest
    ): Call<RefreshTokenResponse>

    @POST("v1/login/anonymous")
    fun loginAnonymous(
        @Body request: LoginAnonymousRequest
    ): Single<LoginAnonymousResponse>

    @POST("v1/login/facebook")
    fun loginWithFacebook(
        @Body request: LoginWithFacebookRequest
    ): Single<LoginWithFacebookResponse>

    @POST("v1/login/google")
    fun loginWithGoogle(
        @Body request: LoginWithGoogleRequest
    ): Single<LoginWithGoogleResponse>

    @POST("v1/login/password")
    fun loginWithEmail(
        @Body request: LoginWithEmailRequest
    ): Single<LoginWithEmailResponse>

    @POST("v1/user/email/init")
    fun initEmailLogin(
        @Body request: InitEmailLoginRequest
    ): Single<InitEmailLoginResponse>

    @POST("v1/user/email/verify")
    fun verifyEmail(
        @Body request: VerifyEmailRequest
    ): Single<VerifyEmailResponse>

    @POST("v1/user/social-email/init")
    fun initSocialEmail(
        @Body request: InitSocialEmailRequest
    ): Single<InitSocialEmailResponse>

    @POST("v1/user/social-email/verify")
    fun verifySocialEmail(
        @Body request: VerifySocialEmailRequest
    ): Single<VerifySocialEmailResponse>

    @POST("v1/user/password-reset/verify")
    fun verifyPasswordResetEmail(
        @Body request: VerifyPasswordResetRequest
    ): Single<VerifyPasswordResetResponse>

    @POST("v1/user/restore/init")
    fun initRecoverAccount(
        @Body request: InitRecoverAccountRequest
    ): Single<InitRecoverAccountResponse>

    @POST("v1/user/restore/verify")
    fun verifyRecoverAccountEmail(
        @Body request: VerifyRecoverAccountEmailRequest
    ): Single<VerifyRecoverAccountResponse>

    /**
     * Completable ignores any response body and reports only completion or error.
     */
    @POST("v1/verification-code/resend")
    fun resendCode(
        @Body request: ResendCodeRequest
    ): Completable

    /**
     * flowId is substituted into the path and URL-encoded, so slashes or spaces in it cannot
     * change the route.
     */
    @GET("v1/registration/{flowId}")
    fun getRegistrationDetails(
        @Path("flowId") flowId: String
    ): Single<GetRegistrationDetailsResponse>

    /**
     * The token string is sent verbatim as the Authorization header, so it must already be the
     * complete header value.
     */
    @GET("v1/user")
    fun getUserDetails(
        @Header("Authorization") token: String
    ): Single<UserDetailsResponse>

    /**
     * Same path as getUserDetails but PUT with a JSON body, answering with the same response type.
     */
    @PUT("v1/user")
    fun updateUserDetails(
        @Header("Authorization") token: String,
        @Body request: UpdateUserDetailsRequest
    ): Single<UserDetailsResponse>

    /**
     * Multipart PUT; the part carries its own name and headers, and a null part is left out of the
     * body.
     */
    @Multipart
    @PUT("v1/user/avatar")
    fun updateUserAvatar(
        @Header("Authorization") token: String,
        @Part avatarImage: MultipartBody.Part?
    ): Single<UserDetailsResponse>

    /**
     * Unlike the other v1/user calls this one sends no Authorization header; payload is sent as
     * given under the part name "payload", and a null avatar is omitted.
     */
    @Multipart
    @POST("v1/user")
    fun setUserDetails(
        @Part avatarImage: MultipartBody.Part?,
        @Part("payload") payload: RequestBody
    ): Single<SetUserDetailsResponse>

    /**
     * Anonymous counterpart of refreshToken, using the same request and response types on a
     * separate path.
     */
    @POST("v1/token/anonymous")
    fun refreshAnonymousToken(
        @Body request: RefreshTokenRequest
    ): Single<RefreshTokenResponse>

    /**
     * Synchronous Call variant of refreshAnonymousToken, with the same one-execution rule as
     * refreshTokenDirect.
     */
    @POST("v1/token/anonymous")
    fun refreshAnonymousTokenDirect(
        @Body request: RefreshTokenRequest
    ): Call<RefreshTokenResponse>

    /**
     * Takes a RecoverTokenRequest instead of a refresh request but yields the same token response
     * type.
     */
    @POST("v1/token/anonymous/recovery")
    fun recoverAnonymousToken(
        @Body request: RecoverTokenRequest
    ): Single<RefreshTokenResponse>

    /**
     * Authorized POST whose result is only completion or error, as with resendCode.
     */
    @POST("v1/user/personal-identifiers/rtwp/android")
    fun sendPersonalIdentifiers(
        @Header("Authorization") token: String,
        @Body request: PersonalIdentifiersRequest
    ): Completable
}
