/*
 * Drives an email-entry step of sign-in: it checks the typed address, asks the auth repository
 * what state that address is in, and turns each answer into a one-off view effect such as
 * navigation, an error, a dialog or a browser intent. Arguments arrive through initWith and are
 * read once per click by onClickNext, which sets a loading flag while its work runs. Effects and
 * loading are both delivered on the main scheduler. The Completables returned to the screen turn
 * failures into effects or drop them, so they complete normally.
 */
package net.solbeno.shortz.authentication.features.email.enter

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.arguments.auth.EnterEmailArguments
import net.solbeno.nav.api.arguments.auth.EnterPasswordArguments
import net.solbeno.nav.api.arguments.auth.LoginArguments
import net.solbeno.nav.api.arguments.auth.VerifyEmailArguments
import net.solbeno.shortz.authentication.provider.ResetPasswordUriProvider
import net.solbeno.shortz.authentication.repository.AuthRepository
import net.solbeno.shortz.authentication.repository.model.EmailUserState
import net.solbeno.shortz.authentication.repository.model.UserSocialEmailState
import net.solbeno.shortz.authentication.validators.EmailValidator
import net.solbeno.types.SocialNetwork
import net.solbeno.zeppa.event.core.EventLogger

class EnterEmailViewModel @Inject constructor(
    private val schedulers: RxSchedulers,
    private val authRepository: AuthRepository,
    private val resetPasswordUriProvider: ResetPasswordUriProvider,
    private val eventLogger: EventLogger,
) : ViewModel() {

    /**
     * BehaviorRelay keeps the latest arguments, so each click reads whatever initWith last
     * supplied rather than a stale copy.
     */
    private val argsRelay: FlowableProcessorFacade<EnterEmailArguments> =
        BehaviorRelay.create<EnterEmailArguments>().toSerializedBuffered()
    /**
     * PublishRelay replays nothing: an effect sent while no one observes viewEffect is not
     * delivered to a later subscriber.
     */
    private val viewEffectRelay: FlowableProcessorFacade<ViewEffect> =
        PublishRelay.create<ViewEffect>().toSerializedBuffered()
    /**
     * Starts at false so a new observer of loading immediately sees the idle state.
     */
    private val loadingRelay: FlowableProcessorFacade<Boolean> =
        BehaviorRelay.createDefault(false).toSerializedBuffered()

    val loading: Flowable<Boolean> =
        loadingRelay.asFlowable().observeOn(schedulers.main())
    val viewEffect: Flowable<ViewEffect> =
        viewEffectRelay.asFlowable().observeOn(schedulers.main())

    /**
     * Call before onClickNext, which takes the flowId and social network from these arguments.
     */
    fun initWith(args: EnterEmailArguments) {
        argsRelay.onNext(args)
    }

    /**
     * Takes the current arguments once and raises loading on subscribe. It then runs the
     * repository check, or emits ShowInvalidEmailError for bad syntax. doOnTerminate clears
     * loading on success and on error, then any error is emitted as ShowError and swallowed.
     */
    fun onClickNext(email: String): Completable =
        argsRelay
            .asFlowable()
            .firstOrError()
            .doOnSubscribe { loadingRelay.onNext(true) }
            .flatMapCompletable { args ->
                if (EmailValidator.isEmailSyntaxValid(email)) {
                    // The flowId and network from the screen arguments are passed through
                    // unchanged.
                    validateUserEmailState(email, args.flowId, args.socialNetwork)
                } else {
                    Completable.fromCallable {
                        // Bad syntax is reported as an effect, so no repository call is made and
                        // the stream still completes.
                        viewEffectRelay.onNext(ViewEffect.ShowInvalidEmailError)
                    }
                }
            }
            .doOnTerminate { loadingRelay.onNext(false) }
            .doOnError { viewEffectRelay.onNext(ViewEffect.ShowError(it)) }
            .onErrorComplete()
            .observeOn(schedulers.main())

    /**
     * Emits the provider's Uri as an ACTION_VIEW intent; if the provider fails, nothing is emitted
     * and the Completable still completes.
     */
    fun onClickConfirmResetPassword(email: String): Completable =
        resetPasswordUriProvider.provideUri(email)
            .doOnSuccess { uri: Uri ->
                viewEffectRelay.onNext(ViewEffect.LaunchIntent(Intent(Intent.ACTION_VIEW, uri)))
            }
            .onErrorComplete()
            .ignoreElement()
            .observeOn(schedulers.main())

    fun onClickRestart() {
        // Sends the user back to the login screen whatever state the flow is in.
        viewEffectRelay.onNext(ViewEffect.Navigate(LoginArguments))
    }

    /**
     * Maps each EmailUserState to exactly one effect, except VerifySocialEmail, which starts a
     * second repository call using the flowId returned here instead of the one from the arguments.
     */
    private fun validateUserEmailState(
        email: String,
        flowId: String?,
        network: SocialNetwork?,
    ): Completable {
        return authRepository.userEmailState(
            email,
            flowId,
        ).flatMapCompletable { response ->
            when (response) {
                is EmailUserState.Failure -> Completable.fromCallable {
                    // A Failure state becomes an effect rather than a stream error, so
                    // onClickNext's doOnError does not also fire for it.
                    viewEffectRelay.onNext(ViewEffect.ShowError(response.error))
                }
                is EmailUserState.VerifyEmail -> Completable.fromCallable {
                    viewEffectRelay.onNext(
                        ViewEffect.Navigate(
                            VerifyEmailArguments(
                                VerifyEmailArguments.VerifyType.EMAIL_LOGIN,
                                response.flowId,
                                network
                            )
                        )
                    )
                }
                is EmailUserState.VerifySocialEmail -> validateSocialEmailState(
                    email = email,
                    flowId = response.flowId,
                    network = network,
                )
                is EmailUserState.EnterPassword -> Completable.fromCallable {
                    // The password step receives the email and network but not the flowId.
                    viewEffectRelay.onNext(
                        ViewEffect.Navigate(
                            EnterPasswordArguments(
                                email,
                                network
                            )
                        )
                    )
                }
                is EmailUserState.ResetPassword -> Completable.fromCallable {
                    // The dialog's confirm action is expected to lead to
                    // onClickConfirmResetPassword with the same email.
                    viewEffectRelay.onNext(ViewEffect.ShowResetPasswordDialog)
                }
            }
        }
    }

    private fun validateSocialEmailState(
        email: String,
        flowId: String,
        network: SocialNetwork?,
    ): Completable {
        // Errors from this call propagate to onClickNext, where they clear loading and become
        // ShowError.
        return authRepository.userSocialEmailState(
            email,
            flowId,
        ).doOnSuccess { response ->
            when (response) {
                is UserSocialEmailState.Failure -> {
                    viewEffectRelay.onNext(ViewEffect.ShowError(response.error))
                }
                is UserSocialEmailState.VerifyEmail -> {
                    viewEffectRelay.onNext(
                        ViewEffect.Navigate(
                            VerifyEmailArguments(
                                VerifyEmailArguments.VerifyType.SOCIAL_LOGIN,
                                response.flowId,
                                network
                            )
                        )
                    )
                }
            }
        }.ignoreElement()
    }

    /**
     * One-shot instructions for the screen, consumed through viewEffect.
     */
    sealed class ViewEffect {

        data class Navigate(val navArgs: NavArguments) : ViewEffect()
        data class LaunchIntent(val intent: Intent) : ViewEffect()
        data class ShowError(val error: Throwable) : ViewEffect()
        object ShowInvalidEmailError : ViewEffect()
        object ShowResetPasswordDialog : ViewEffect()
    }
}
