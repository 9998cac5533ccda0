/*
 * Drives the screen where a user finishes sign-up by choosing a username, an optional password, an
 * avatar and consents, then submits them for the current sign-up flow. Arguments, UI state and
 * loading each live in a relay, and one-shot effects go through a fourth; the view reads all of
 * these through main-thread Flowables. initWith must run first, because every handler takes its
 * first value from the args or state relay and waits until one is present. On finish the state is
 * validated and sent to the repository; a completed sign-up then logs in before the view is told
 * to finish.
 */
package net.solbeno.shortz.authentication.features.details

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.io.File
import javax.inject.Inject
import net.solbeno.config.api.AppConfig
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.arguments.auth.FinalizeDetailsArguments
import net.solbeno.nav.api.arguments.auth.LoginArguments
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.authentication.repository.AuthRepository
import net.solbeno.shortz.authentication.repository.model.FinalizeUserDetailsState
import net.solbeno.shortz.authentication.repository.model.RegistrationDetailsState
import net.solbeno.shortz.authentication.validators.PasswordValidator
import net.solbeno.shortz.authentication.validators.UsernameValidator
import net.solbeno.types.SocialNetwork
import net.solbeno.zeppa.event.core.EventLogger

/**
 * ViewModel for the finalize user details screen. Handles user details which
 * are sent to the server.
 */
class FinalizeDetailsViewModel @Inject constructor(
    private val schedulers: RxSchedulers,
    private val authApi: AuthApi,
    private val authRepository: AuthRepository,
    private val passwordValidator: PasswordValidator,
    private val usernameValidator: UsernameValidator,
    private val eventLogger: EventLogger,
    private val appConfig: AppConfig
) : ViewModel() {

    /**
     * Effects are single events the view acts on once, such as a dialog or navigation, so they go
     * through the publish relay rather than the state relay.
     */
    sealed class ViewEffect {
        /**
         * Shows an error dialog.
         * @param error the error to show
         */
        class ShowError(val error: Throwable) : ViewEffect()

        /**
         * Updates existing user details view elements
         * @param email the email to show
         * @param avatarImageUrl the avatar image URL to show
         */
        class UpdateUserDetails(val email: String, val avatarImageUrl: String?) : ViewEffect()

        /**
         * Show a dialog informing the user and prompting them to choose a different
         * username.
         */
        object ShowUsernameTakenDialog : ViewEffect()

        /**
         * Show a dialog informing the user and prompting them to choose a different
         * username that does not contain blocked words.
         */
        object ShowUsernameContainsBlockedWordDialog : ViewEffect()

        /**
         * Navigates to the specified screen.
         * @param navArgs the navigation arguments
         */
        data class Navigate(val navArgs: NavArguments) : ViewEffect()

        /**
         * Complete the login process.
         */
        object CompleteLogin : ViewEffect()

        /**
         * Shows a dialog for choosing an avatar picture.
         */
        object ShowAvatarChooserDialog : ViewEffect()
    }

    /**
     * Holds the arguments from initWith; the initial load and the finish flow each read the flow
     * id from its first element.
     */
    private val argsRelay: FlowableProcessorFacade<FinalizeDetailsArguments> = BehaviorRelay.create<FinalizeDetailsArguments>().toSerializedBuffered()
    /**
     * A PublishRelay, so an effect sent while nobody subscribes is not replayed to a later
     * subscriber.
     */
    private val viewEffectRelay: FlowableProcessorFacade<ViewEffect> = PublishRelay.create<ViewEffect>().toSerializedBuffered()
    private val loadingRelay: FlowableProcessorFacade<Boolean> = BehaviorRelay.create<Boolean>().toSerializedBuffered()
    /**
     * The single source of form state; each change handler reads the current value, copies it and
     * pushes the copy back.
     */
    private val stateRelay: FlowableProcessorFacade<FinalizeDetailsUiState> = BehaviorRelay.create<FinalizeDetailsUiState>().toSerializedBuffered()

    /**
     * The view observes these three streams; observeOn delivers every emission on the main
     * scheduler.
     */
    val state: Flowable<FinalizeDetailsUiState> = stateRelay.asFlowable().observeOn(schedulers.main())
    val loading: Flowable<Boolean> = loadingRelay.asFlowable().observeOn(schedulers.main())
    val viewEffect: Flowable<ViewEffect> = viewEffectRelay.asFlowable().observeOn(schedulers.main())

    // Init

    fun initWith(args: FinalizeDetailsArguments) {
        // The arguments are pushed before the initial state, so any handler that can read the
        // state can also read the arguments.
        argsRelay.onNext(args)
        // A password is asked for Solbeno sign-up and when no social network is given; other
        // social sign-ups have none.
        initUiState(
            passwordRequired = args.socialNetwork == SocialNetwork.SOLBENO || args.socialNetwork == null
        )
    }

    /**
     * Loads the email and avatar URL stored for the flow id. A Failure result and a thrown error
     * both become ShowError, and onErrorComplete lets the returned Completable finish normally
     * either way. doOnTerminate also runs when the Maybe completes empty, so loading is always
     * cleared.
     */
    fun initUserDetails(): Completable = argsRelay.asFlowable()
        .firstElement()
        .doOnSubscribe { loadingRelay.onNext(true) }
        .flatMapSingle { args ->
            authRepository.registrationDetails(args.flowId)
        }
        .doOnSuccess { resp ->
            when (resp) {
                is RegistrationDetailsState.Available -> {
                    // Sent as an effect rather than stored in the UI state, so the view must be
                    // subscribed when the load finishes to show it.
                    viewEffectRelay.onNext(ViewEffect.UpdateUserDetails(resp.email, resp.avatarImageUrl))
                }
                is RegistrationDetailsState.Failure -> {
                    // A reported Failure gives the same effect as a thrown error.
                    viewEffectRelay.onNext(ViewEffect.ShowError(resp.error))
                }
            }
        }
        .doOnTerminate { loadingRelay.onNext(false) }
        .doOnError { viewEffectRelay.onNext(ViewEffect.ShowError(it)) }
        .onErrorComplete()
        .ignoreElement()
        .observeOn(schedulers.main())

    // Events

    fun onClickFinish(avatarImage: File?, socialNetwork: SocialNetwork?): Completable = state.firstOrError()
        .doOnSubscribe { loadingRelay.onNext(true) }
        .map { uiState ->
            val validatedUiState = FinalizeDetailsUiStateValidator.validate(uiState)
            // The UI state is replaced with the validated one, which carries any field errors for
            // the view to show.
            stateRelay.onNext(validatedUiState)
            validatedUiState
        }
        .filter { !it.hasErrors() }
        .flatMapSingle { uiState ->
            argsRelay.asFlowable()
                .firstOrError()
                .map { it to uiState }
        }
        .flatMapSingle { (args, uiState) ->
            authRepository.finalizeUserDetails(
                flowId = args.flowId,
                username = uiState.username,
                password = uiState.password,
                avatarImage = avatarImage, // Avatar image comes from the View and is not part of the UiState
                termsOfService = uiState.tosConsent,
                marketingConsent = uiState.marketingConsent
            )
        }
        .flatMapSingle { updateState -> tryLogin(updateState) }
        .doOnSuccess { updateState ->
            when (updateState) {
                is FinalizeUserDetailsState.Failure -> {
                    // A Failure result, unlike a thrown error, still reaches this branch after
                    // tryLogin returns it unchanged.
                    viewEffectRelay.onNext(ViewEffect.ShowError(updateState.error))
                }
                is FinalizeUserDetailsState.CompleteSignUp -> viewEffectRelay.onNext(
                    ViewEffect.CompleteLogin
                )
                is FinalizeUserDetailsState.UsernameTakenFailure -> {
                    // The two username outcomes get their own dialogs instead of the generic
                    // error.
                    viewEffectRelay.onNext(ViewEffect.ShowUsernameTakenDialog)
                }
                is FinalizeUserDetailsState.UsernameContainsBlockedWordFailure -> {
                    viewEffectRelay.onNext(ViewEffect.ShowUsernameContainsBlockedWordDialog)
                }
            }
        }
        .doOnTerminate { loadingRelay.onNext(false) }
        .doOnError { viewEffectRelay.onNext(ViewEffect.ShowError(it)) }
        .onErrorComplete()
        .ignoreElement()
        .observeOn(schedulers.main())

    /**
     * Sends the user back to the login screen.
     */
    fun onClickRestart() {
        viewEffectRelay.onNext(ViewEffect.Navigate(LoginArguments))
    }

    /**
     * Only a CompleteSignUp result triggers login with its tokens. If the login fails, the error
     * goes to onClickFinish's doOnError and CompleteLogin is never sent.
     */
    private fun tryLogin(response: FinalizeUserDetailsState): Single<FinalizeUserDetailsState> {
        val autoLogin: Single<FinalizeUserDetailsState> = if (response is FinalizeUserDetailsState.CompleteSignUp) {
            authApi.login(response.accessToken, response.refreshToken).andThen(Single.just(response))
        } else {
            Single.just(response)
        }
        return autoLogin
    }

    /**
     * An equal value is filtered out, so no state is pushed. A new value clears any error from the
     * last validation and recomputes the warnings, so feedback follows each keystroke while errors
     * appear only after a finish attempt.
     */
    fun onUsernameChange(value: String): Completable = state.firstElement()
        .filter { it.username != value }
        .doOnSuccess {
            stateRelay.onNext(
                it.copy(
                    username = value,
                    usernameValidationError = null,
                    usernameValidationWarnings = usernameValidator.getUsernameValidity(value)
                )
            )
        }
        .onErrorComplete()
        .ignoreElement()
        .observeOn(schedulers.main())

    fun onClickChangeAvatar() {
        viewEffectRelay.onNext(ViewEffect.ShowAvatarChooserDialog)
    }

    /**
     * Takes the first config emission; if that stream completes without one, firstOrError signals
     * an error.
     */
    fun privacyPolicyUrl(): Single<String> = appConfig.configData().firstOrError()
        .map { it.privacyPolicyUrl }
        .observeOn(schedulers.main())

    /**
     * The initial password is null, so the first call, even with an empty string, passes the
     * filter and pushes a new state.
     */
    fun onPasswordChange(value: String): Completable = state.firstElement()
        .filter { it.password != value }
        .doOnSuccess {
            stateRelay.onNext(
                it.copy(
                    password = value,
                    passwordValidationError = null,
                    passwordValidationWarnings = passwordValidator.getPasswordValidity(value)
                )
            )
        }
        .onErrorComplete()
        .ignoreElement()
        .observeOn(schedulers.main())

    /**
     * Clears the consent error that validation may have set, as soon as the checkbox changes.
     */
    fun onTosChange(value: Boolean): Completable = state.firstElement()
        .filter { it.tosConsent != value }
        .doOnSuccess {
            stateRelay.onNext(
                it.copy(
                    tosConsent = value,
                    tosConsentValidationError = null
                )
            )
        }
        .onErrorComplete()
        .ignoreElement()
        .subscribeOn(schedulers.main())

    /**
     * Unlike the other change handlers there is no equality filter, so an unchanged value still
     * pushes a new state.
     */
    fun onMarketingConsentChange(value: Boolean): Completable = state.firstElement()
        .doOnSuccess {
            stateRelay.onNext(
                it.copy(
                    marketingConsent = value
                )
            )
        }
        .onErrorComplete()
        .ignoreElement()
        .subscribeOn(schedulers.main())

    // Accessors

    fun getMinPasswordLength() = passwordValidator.minLength

    fun getMaxPasswordLength() = passwordValidator.maxLength

    fun getMinUsernameLength() = usernameValidator.minLength

    fun getMaxUsernameLength() = usernameValidator.maxLength

    // Init methods

    private fun initUiState(passwordRequired: Boolean) {
        // The starting state is empty but already carries NO_USERNAME and NO_PASSWORD warnings, so
        // the view can show them before any input. passwordRequired is the only field taken from
        // the arguments.
        stateRelay.onNext(
            FinalizeDetailsUiState(
                username = "",
                usernameValidationWarnings = listOf(UsernameValidator.UsernameErrorState.NO_USERNAME),
                password = null,
                passwordValidationWarnings = listOf(PasswordValidator.PasswordErrorState.NO_PASSWORD),
                tosConsent = false,
                marketingConsent = false,
                passwordRequired = passwordRequired
            )
        )
    }
}
