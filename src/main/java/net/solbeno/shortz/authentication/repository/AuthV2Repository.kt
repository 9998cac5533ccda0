/*
 * Wraps each authentication HTTP call in a lazy Rx pipeline. Each pipeline takes the first
 * AuthRetrofitService emitted by an injected Flowable, builds and sends a request, and maps the
 * response into a state object such as CompleteLogin, VerifyEmail or Available. Every
 * Single-returning method ends in onErrorResumeNext, so a failed call becomes a value, either a
 * Failure built in place or whatever the matching injected error mapper returns. Flow ids and
 * restore ids returned by the init calls are what the verify calls expect, and the EnterDetails
 * flow id feeds finalizeUserDetails. The class holds no mutable state, and nothing is sent until a
 * caller subscribes.
 */
package net.solbeno.shortz.authentication.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.io.File
import javax.inject.Inject
import net.solbeno.shortz.authentication.model.AuthTokens
import net.solbeno.shortz.authentication.model.PersonalIdentifiers
import net.solbeno.shortz.authentication.model.tokens.BearerToken
import net.solbeno.shortz.authentication.repository.mapper.FinalizeUserDetailsErrorStateMapper
import net.solbeno.shortz.authentication.repository.mapper.InitEmailLoginErrorStateMapper
import net.solbeno.shortz.authentication.repository.mapper.LoginAnonymousErrorStateMapper
import net.solbeno.shortz.authentication.repository.mapper.LoginWithEmailErrorStateMapper
import net.solbeno.shortz.authentication.repository.mapper.SetUserDetailsRequestPayloadMapper
import net.solbeno.shortz.authentication.repository.mapper.SocialLoginErrorStateMapper
import net.solbeno.shortz.authentication.repository.mapper.UpdateUserDetailsErrorStateMapper
import net.solbeno.shortz.authentication.repository.mapper.UserDetailsResponseMapper
import net.solbeno.shortz.authentication.repository.mapper.VerifyEmailErrorStateMapper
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
import net.solbeno.shortz.authentication.service.AuthRetrofitService
import net.solbeno.shortz.authentication.service.model.anonymous.LoginAnonymousRequest
import net.solbeno.shortz.authentication.service.model.code.ResendCodeRequest
import net.solbeno.shortz.authentication.service.model.details.SetUserDetailsRequest
import net.solbeno.shortz.authentication.service.model.details.UpdateUserDetailsRequest
import net.solbeno.shortz.authentication.service.model.email.init.InitEmailLoginRequest
import net.solbeno.shortz.authentication.service.model.email.init.InitRecoverAccountRequest
import net.solbeno.shortz.authentication.service.model.email.init.InitSocialEmailRequest
import net.solbeno.shortz.authentication.service.model.email.login.LoginWithEmailRequest
import net.solbeno.shortz.authentication.service.model.email.login.LoginWithFacebookRequest
import net.solbeno.shortz.authentication.service.model.email.login.LoginWithGoogleRequest
import net.solbeno.shortz.authentication.service.model.email.verify.VerifyEmailRequest
import net.solbeno.shortz.authentication.service.model.email.verify.VerifyRecoverAccountEmailRequest
import net.solbeno.shortz.authentication.service.model.email.verify.VerifySocialEmailRequest
import net.solbeno.shortz.authentication.service.model.identifiers.PersonalIdentifiersRequest
import net.solbeno.shortz.authentication.service.model.token.RecoverTokenRequest
import net.solbeno.shortz.authentication.service.model.token.RefreshTokenRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * The service comes in as a Flowable rather than a plain instance, so every call resolves it again
 * at subscription time through firstOrError. If the Flowable completes without emitting,
 * firstOrError signals NoSuchElementException. That error then flows into the same
 * onErrorResumeNext handling as a failed HTTP call.
 */
internal class AuthV2Repository @Inject constructor(
    private val authService: Flowable<AuthRetrofitService>,
    private val userDetailsResponseMapper: UserDetailsResponseMapper,
    private val socialLoginErrorStateMapper: SocialLoginErrorStateMapper,
    private val verifyEmailErrorStateMapper: VerifyEmailErrorStateMapper,
    private val initEmailLoginErrorStateMapper: InitEmailLoginErrorStateMapper,
    private val loginWithEmailErrorStateMapper: LoginWithEmailErrorStateMapper,
    private val loginAnonymousErrorStateMapper: LoginAnonymousErrorStateMapper,
    private val updateUserDetailsErrorStateMapper: UpdateUserDetailsErrorStateMapper,
    private val setUserDetailsRequestPayloadMapper: SetUserDetailsRequestPayloadMapper,
    private val finalizeUserDetailsErrorStateMapper: FinalizeUserDetailsErrorStateMapper,
) : AuthRepository {
    /**
     * flowId may be null and is passed through to the request as given. The flowId carried by the
     * resulting VerifyEmail state is always read from the response, never from the argument, so
     * callers should keep the returned value for verifyEmail.
     */
    override fun userEmailState(
        email: String,
        flowId: String?
    ): Single<EmailUserState> {
        return authService.firstOrError()
            .flatMap { it.initEmailLogin(InitEmailLoginRequest(email = email, flowId = flowId)) }
            .map<EmailUserState> {
                EmailUserState.VerifyEmail(flowId = it.flowId)
            }
            .onErrorResumeNext {
                // The mapper returns a SingleSource rather than a plain value, so it decides the
                // emitted state for each kind of error.
                initEmailLoginErrorStateMapper.mapToState(it)
            }
            .doOnSuccess {
                // doOnSuccess comes after onErrorResumeNext, so mapped failure states are logged
                // as well as successful ones.
                Timber.d("Received EmailUserState: $it")
            }
    }

    override fun userSocialEmailState(
        email: String,
        flowId: String
    ): Single<UserSocialEmailState> {
        return authService.firstOrError()
            .flatMap { it.initSocialEmail(InitSocialEmailRequest(email, flowId)) }
            .map<UserSocialEmailState> {
                net.solbeno.shortz.authentication.repository.model.UserSocialEmailState.VerifyEmail(it.flowId)
            }
            .onErrorResumeNext {
                // Every error, whatever its kind, becomes the same Failure wrapping the throwable;
                // no mapper is consulted here.
                Single.just(UserSocialEmailState.Failure(it))
            }
            .doOnSuccess {
                Timber.d("Received email login UserSocialEmailState: $it")
            }
    }

    /**
     * The restoreId from the response is the value verifyRecoverAccountEmail needs later. The
     * email is the only input.
     */
    override fun recoverAccountState(email: String): Single<RecoverAccountState> {
        return authService.firstOrError()
            .flatMap { it.initRecoverAccount(InitRecoverAccountRequest(email)) }
            .map<RecoverAccountState> {
                RecoverAccountState.VerifyEmail(it.restoreId)
            }
            .onErrorResumeNext {
                Single.just(RecoverAccountState.Failure(it))
            }
            .doOnSuccess {
                Timber.d("Received email login RecoverAccountState: $it")
            }
    }

    /**
     * Both credentials go in the request body. A success yields the access and refresh token pair
     * straight from the response, and failures are classified by loginWithEmailErrorStateMapper.
     */
    override fun loginWithEmail(
        email: String,
        password: String
    ): Single<EmailLoginState> {
        return authService.firstOrError()
            .flatMap { service ->
                service.loginWithEmail(LoginWithEmailRequest(email, password))
            }
            .map<EmailLoginState> {
                EmailLoginState.CompleteLogin(
                    accessToken = it.accessToken,
                    refreshToken = it.refreshToken
                )
            }
            .onErrorResumeNext { error ->
                loginWithEmailErrorStateMapper.mapToState(error)
            }
            .doOnSuccess {
                Timber.d("Received EmailLoginState: $it")
            }
    }

    /**
     * The Google and Facebook logins share socialLoginErrorStateMapper, so errors from either
     * provider map to the same SocialLoginState cases.
     */
    override fun loginWithGoogle(idToken: String): Single<SocialLoginState> {
        return authService.firstOrError()
            .flatMap { service ->
                service.loginWithGoogle(LoginWithGoogleRequest(idToken = idToken))
            }
            .map<SocialLoginState> { response ->
                SocialLoginState.CompleteLogin(
                    accessToken = response.accessToken,
                    refreshToken = response.refreshToken
                )
            }
            .onErrorResumeNext { error ->
                socialLoginErrorStateMapper.mapToState(error)
            }
            .doOnSuccess {
                Timber.d("Received Google SocialLoginState: $it")
            }
    }

    /**
     * Differs from loginWithGoogle only in the endpoint and in sending the provider access token
     * instead of an id token.
     */
    override fun loginWithFacebook(accessToken: String): Single<SocialLoginState> {
        return authService.firstOrError()
            .flatMap { service ->
                service.loginWithFacebook(LoginWithFacebookRequest(accessToken = accessToken))
            }
            .map<SocialLoginState> { response ->
                SocialLoginState.CompleteLogin(
                    accessToken = response.accessToken,
                    refreshToken = response.refreshToken
                )
            }
            .onErrorResumeNext { error ->
                socialLoginErrorStateMapper.mapToState(error)
            }
            .doOnSuccess {
                Timber.d("Received Facebook SocialLoginState: $it")
            }
    }

    /**
     * Unlike recoverAnonymousToken, which produces the same state type, failures here go through
     * loginAnonymousErrorStateMapper rather than a direct Failure.
     */
    override fun loginAnonymous(zid: String): Single<AnonymousLoginState> {
        return authService.firstOrError()
            .flatMap { service ->
                service.loginAnonymous(LoginAnonymousRequest(zid = zid))
            }
            .map<AnonymousLoginState> {
                AnonymousLoginState.CompleteLogin(
                    accessToken = it.accessToken,
                    refreshToken = it.refreshToken
                )
            }
            .onErrorResumeNext { error ->
                loginAnonymousErrorStateMapper.mapToState(error)
            }
            .doOnSuccess {
                Timber.d("Received Anonymous Login state: $it")
            }
    }

    /**
     * This is the only verify call that does not log in. It returns EnterDetails with the response
     * flowId, which is then passed to finalizeUserDetails and registrationDetails.
     */
    override fun verifyEmail(
        code: String,
        flowId: String
    ): Single<VerifyEmailState> {
        return authService.firstOrError()
            .flatMap { service ->
                service.verifyEmail(
                    VerifyEmailRequest(
                        verificationCode = code,
                        flowId = flowId
                    )
                )
            }
            .map<VerifyEmailState> {
                net.solbeno.shortz.authentication.repository.model.VerifyEmailState.EnterDetails(it.flowId)
            }
            .onErrorResumeNext { error ->
                verifyEmailErrorStateMapper.mapToState(error)
            }
            .doOnSuccess {
                Timber.d("Received email login VerifyEmailState: $it")
            }
    }

    /**
     * Verifying the social email completes the login right away, turning the response tokens into
     * CompleteLogin. It shares verifyEmailErrorStateMapper with the other two verify calls.
     */
    override fun verifySocialEmail(
        code: String,
        flowId: String
    ): Single<VerifyEmailState> {
        return authService.firstOrError()
            .flatMap { service ->
                service.verifySocialEmail(
                    VerifySocialEmailRequest(
                        verificationCode = code,
                        flowId = flowId
                    )
                )
            }
            .map<VerifyEmailState> {
                net.solbeno.shortz.authentication.repository.model.VerifyEmailState.CompleteLogin(
                    accessToken = it.accessToken,
                    refreshToken = it.refreshToken
                )
            }
            .onErrorResumeNext { error ->
                verifyEmailErrorStateMapper.mapToState(error)
            }
            .doOnSuccess {
                Timber.d("Received social login VerifyEmailState: $it")
            }
    }

    /**
     * Takes the restoreId from recoverAccountState in place of a flowId, and on success produces
     * the same CompleteLogin shape as verifySocialEmail.
     */
    override fun verifyRecoverAccountEmail(
        code: String,
        restoreId: String
    ): Single<VerifyEmailState> {
        return authService.firstOrError()
            .flatMap { service ->
                service.verifyRecoverAccountEmail(
                    VerifyRecoverAccountEmailRequest(
                        verificationCode = code,
                        restoreId = restoreId
                    )
                )
            }
            .map<VerifyEmailState> {
                net.solbeno.shortz.authentication.repository.model.VerifyEmailState.CompleteLogin(
                    accessToken = it.accessToken,
                    refreshToken = it.refreshToken
                )
            }
            .onErrorResumeNext { error ->
                verifyEmailErrorStateMapper.mapToState(error)
            }
            .doOnSuccess {
                Timber.d("Received recover account VerifyEmailState: $it")
            }
    }

    /**
     * Sends a multipart request with a JSON part for the text fields and an optional image part.
     * password and avatarImage may both be null.
     */
    override fun finalizeUserDetails(
        flowId: String,
        username: String,
        password: String?,
        avatarImage: File?,
        termsOfService: Boolean,
        marketingConsent: Boolean
    ): Single<FinalizeUserDetailsState> {
        return authService.firstOrError()
            .flatMap { service ->
                val payload = setUserDetailsRequestPayloadMapper.mapToJson(
                    SetUserDetailsRequest(
                        flowId = flowId,
                        username = username,
                        password = password,
                        termsOfService = termsOfService,
                        marketingConsent = marketingConsent,
                    )
                )

                // With a null file, run is skipped, avatarImagePart stays null, and setUserDetails
                // receives null for the image.
                val avatarImagePart = avatarImage?.run {
                    MultipartBody.Part.createFormData(
                        name = "file",
                        filename = avatarImage.name,
                        body = avatarImage.asRequestBody("image/*".toMediaTypeOrNull())
                    )
                }

                // The JSON text is wrapped as an application/json body so it can travel next to
                // the file part in one request.
                service.setUserDetails(
                    avatarImage = avatarImagePart,
                    payload = payload.toRequestBody("application/json".toMediaTypeOrNull())
                )
            }
            .map<FinalizeUserDetailsState> { response ->
                FinalizeUserDetailsState.CompleteSignUp(
                    accessToken = response.accessToken,
                    refreshToken = response.refreshToken,
                    marketingConsent = marketingConsent,
                )
            }
            .onErrorResumeNext { error ->
                finalizeUserDetailsErrorStateMapper.mapToState(error)
            }
            .doOnSuccess {
                Timber.d("Received FinalizeUserDetailsState: $it")
            }
    }

    /**
     * A lookup keyed only by flowId. Email and avatarImageUrl are copied unchanged from the
     * response, and any error becomes a plain Failure.
     */
    override fun registrationDetails(flowId: String): Single<RegistrationDetailsState> {
        return authService.firstOrError()
            .flatMap { it.getRegistrationDetails(flowId) }
            .map<RegistrationDetailsState> {
                RegistrationDetailsState.Available(
                    email = it.email,
                    avatarImageUrl = it.avatarImageUrl
                )
            }
            .onErrorResumeNext {
                Single.just(RegistrationDetailsState.Failure(it))
            }
            .doOnSuccess {
                Timber.d("Received RegistrationDetailsState: $it")
            }
    }

    /**
     * The endpoint returns only completion, so flatMapCompletable runs it, and andThen emits
     * Complete only after it completes. An error from resolving the service or from the call skips
     * Complete and becomes Failure.
     */
    override fun resendCode(flowId: String): Single<ResendCodeState> {
        return authService.firstOrError()
            .flatMapCompletable { it.resendCode(ResendCodeRequest(flowId)) }
            .andThen(
                Single.just<ResendCodeState>(ResendCodeState.Complete)
            )
            .onErrorResumeNext {
                Single.just(ResendCodeState.Failure(it))
            }
            .doOnSuccess {
                Timber.d("Received ResendCodeState: $it")
            }
    }

    override fun refreshAccessToken(refreshToken: String): Single<RefreshTokenState> {
        // Non-Solbeno refresh tokens belong to anonymous sessions and use a separate endpoint
        val isSolbenoType = AuthTokens.isTokenSolbeno(refreshToken)
        // The token kind is decided once, before subscribing, so the endpoint choice and the
        // isAnonymous flag in the result always agree; a non-Solbeno token goes to the anonymous
        // refresh endpoint and is reported as anonymous.
        return authService.firstOrError()
            .flatMap {
                // isSolbenoType is captured outside the lambda, so re-subscribing the same Single
                // picks the same endpoint again.
                if (isSolbenoType) {
                    it.refreshToken(RefreshTokenRequest(refreshToken))
                } else {
                    it.refreshAnonymousToken(RefreshTokenRequest(refreshToken))
                }
            }
            .map<RefreshTokenState> { response ->
                RefreshTokenState.Success(
                    accessToken = response.accessToken,
                    refreshToken = response.refreshToken,
                    isAnonymous = !isSolbenoType
                )
            }
            .onErrorResumeNext {
                // Every error, including a rejected token or a network fault, becomes the same
                // Failure wrapping the throwable; callers must inspect it to tell the two apart.
                Single.just(RefreshTokenState.Failure(it))
            }
            .doOnSuccess {
                Timber.d("Received RefreshTokenState: $it")
            }
    }

    /**
     * Exchanges androidId for a fresh token pair. It yields the same CompleteLogin as
     * loginAnonymous, but failures are wrapped directly instead of going through
     * loginAnonymousErrorStateMapper.
     */
    override fun recoverAnonymousToken(androidId: String): Single<AnonymousLoginState> {
        return authService.firstOrError()
            .flatMap {
                it.recoverAnonymousToken(RecoverTokenRequest(androidId))
            }.map<AnonymousLoginState> {
                AnonymousLoginState.CompleteLogin(
                    accessToken = it.accessToken,
                    refreshToken = it.refreshToken
                )
            }
            .onErrorResumeNext {
                Single.just(AnonymousLoginState.Failure(it))
            }
            .doOnSuccess {
                Timber.d("Received AnonymousLoginState: $it")
            }
    }

    /**
     * The bearer token is passed as the value of withHeader(), the same way in every authenticated
     * call here.
     */
    override fun getUserDetails(accessToken: BearerToken): Single<UserDetailsState> {
        return authService.firstOrError()
            .flatMap { it.getUserDetails(accessToken.withHeader()) }
            .map<UserDetailsState> {
                // getUserDetails, updateUserDetails and updateUserAvatar all convert their
                // responses with userDetailsResponseMapper, so they produce the same account
                // details type.
                UserDetailsState.Available(userDetailsResponseMapper.mapToAccountDetails(it))
            }
            .onErrorResumeNext {
                Single.just(UserDetailsState.Failure(it))
            }
            .doOnSuccess {
                Timber.d("Received UserDetailsState: $it")
            }
    }

    /**
     * Only username and marketingConsent are sent, and the updated account details come back from
     * the response itself. Errors are classified by updateUserDetailsErrorStateMapper.
     */
    override fun updateUserDetails(
        accessToken: BearerToken,
        username: String,
        marketingConsent: Boolean
    ): Single<UpdateUserDetailsState> {
        return authService.firstOrError()
            .flatMap { service ->
                service.updateUserDetails(
                    accessToken.withHeader(),
                    UpdateUserDetailsRequest(
                        username = username,
                        marketingConsent = marketingConsent,
                    )
                )
            }
            .map<UpdateUserDetailsState> {
                UpdateUserDetailsState.Complete(userDetailsResponseMapper.mapToAccountDetails(it))
            }
            .onErrorResumeNext { error ->
                updateUserDetailsErrorStateMapper.mapToState(error)
            }
            .doOnSuccess {
                Timber.d("Received UpdateUserDetailsState: $it")
            }
    }

    /**
     * avatarImage may be null, in which case updateUserAvatar receives a null part. The part is
     * built exactly as in finalizeUserDetails, so changes to the field name or media type should
     * be made in both places.
     */
    override fun updateUserAvatar(
        accessToken: BearerToken,
        avatarImage: File?
    ): Single<UpdateUserAvatarState> {
        return authService.firstOrError()
            .flatMap { service ->
                val avatarImagePart = avatarImage?.run {
                    MultipartBody.Part.createFormData(
                        name = "file",
                        filename = avatarImage.name,
                        body = avatarImage.asRequestBody("image/*".toMediaTypeOrNull())
                    )
                }

                service.updateUserAvatar(
                    token = accessToken.withHeader(),
                    avatarImage = avatarImagePart
                )
            }
            .map<UpdateUserAvatarState> {
                UpdateUserAvatarState.Complete(userDetailsResponseMapper.mapToAccountDetails(it))
            }
            .onErrorResumeNext { error ->
                Single.just(UpdateUserAvatarState.Failure(error))
            }
            .doOnSuccess {
                Timber.d("Received UpdateUserAvatarState: $it")
            }
    }

    /**
     * The only method here that neither turns errors into a state nor logs. Errors from resolving
     * the service or from the call reach the subscriber of the Completable.
     */
    override fun sendPersonalIdentifiers(token: BearerToken, identifiers: PersonalIdentifiers): Completable {
        // Each field of the domain model, including the four third-party ids, is copied one by one
        // into the request type, so a new identifier must be added in both places.
        return authService.firstOrError().flatMapCompletable { service ->
            val request = PersonalIdentifiersRequest(
                zid = identifiers.zid,
                experiment = identifiers.experiment,
                thirdPartyIdentifiers = PersonalIdentifiersRequest.ThirdParties(
                    fcmToken = identifiers.thirdPartyIdentifiers.fcmToken,
                    appsFlyerId = identifiers.thirdPartyIdentifiers.appsFlyerId,
                    firebaseId = identifiers.thirdPartyIdentifiers.firebaseId,
                    premiumFirebaseId = identifiers.thirdPartyIdentifiers.premiumFirebaseId,
                )
            )
            service.sendPersonalIdentifiers(token.withHeader(), request)
        }
    }
}
