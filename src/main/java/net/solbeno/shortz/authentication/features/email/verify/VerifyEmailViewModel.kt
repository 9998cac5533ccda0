/*
 * Turns the code entered on the email-verification screen into repository calls and one-shot UI
 * effects, and handles resending the code and starting account recovery. Arguments stored by
 * initWith are read by the code-entry and resend actions through argsRelay. Each action sets
 * loadingRelay true when it starts and false when it ends. Outcomes are pushed into
 * viewEffectRelay, which the view observes on the main scheduler. Errors are turned into ShowError
 * effects and swallowed, so every returned Completable completes instead of failing.
 */
package net.solbeno.shortz.authentication.features.email.verify

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.arguments.auth.FinalizeDetailsArguments
import net.solbeno.nav.api.arguments.auth.LoginArguments
import net.solbeno.nav.api.arguments.auth.VerifyEmailArguments
import net.solbeno.nav.api.arguments.auth.VerifyEmailArguments.VerifyType
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.authentication.repository.AuthRepository
import net.solbeno.shortz.authentication.repository.model.RecoverAccountState
import net.solbeno.shortz.authentication.repository.model.ResendCodeState
import net.solbeno.shortz.authentication.repository.model.VerifyEmailState
import net.solbeno.types.SocialNetwork
import net.solbeno.zeppa.event.core.EventLogger

class VerifyEmailViewModel
@Inject
constructor(
    private val schedulers: RxSchedulers,
    private val authApi: AuthApi,
    private val authRepository: AuthRepository,
    private val eventLogger: EventLogger,
) : ViewModel() {

    // Behaviour relay keeps the latest arguments, so onCodeEntered and clickConfirmResendCode read
    // whatever initWith stored last; firstOrError takes only that one value per call.
    private val argsRelay: FlowableProcessorFacade<VerifyEmailArguments> =
        BehaviorRelay.create<VerifyEmailArguments>().toSerializedBuffered()

    // Starts false, so a new subscriber sees "not loading" until an action runs.
    private val loadingRelay: FlowableProcessorFacade<Boolean> =
        BehaviorRelay.createDefault(false).toSerializedBuffered()

    // Publish relay: effects sent while nothing is subscribed are not replayed to a later
    // subscriber.
    private val viewEffectRelay: FlowableProcessorFacade<ViewEffect> =
        PublishRelay.create<ViewEffect>().toSerializedBuffered()

    val loading: Flowable<Boolean> =
        loadingRelay.asFlowable().observeOn(schedulers.main())

    val viewEffect: Flowable<ViewEffect> =
        viewEffectRelay.asFlowable().observeOn(schedulers.main())

    fun initWith(args: VerifyEmailArguments) {
        argsRelay.onNext(args)
    }

    fun onCodeEntered(
        code: String,
        socialNetwork: SocialNetwork?,
    ): Completable {
        // Flow: read args, show loading, verify by type, log in if needed, map the state to an
        // effect. Loading is cleared before any error becomes ShowError, and the error is then
        // swallowed.
        return argsRelay.asFlowable()
            .firstOrError()
            .doOnSuccess { loadingRelay.onNext(true) }
            .flatMap { args ->
                when (args.type) {
                    VerifyType.EMAIL_LOGIN -> authRepository.verifyEmail(code = code, flowId = args.flowId)
                    VerifyType.SOCIAL_LOGIN -> authRepository.verifySocialEmail(code = code, flowId = args.flowId)
                    // For recovery the stored flowId is passed as restoreId; the arguments built
                    // in onClickConfirmRecover put state.restoreId in that slot.
                    VerifyType.ACCOUNT_RECOVER -> authRepository.verifyRecoverAccountEmail(code = code, restoreId = args.flowId)
                }
            }
            .flatMap { state -> tryLogin(state) }
            .doOnSuccess { response ->
                when (response) {
                    is VerifyEmailState.Failure -> {
                        viewEffectRelay.onNext(ViewEffect.ShowError(response.error))
                    }

                    is VerifyEmailState.EnterDetails -> {
                        // The social network comes from the caller, not from the stored arguments.
                        viewEffectRelay.onNext(
                            ViewEffect.Navigate(
                                FinalizeDetailsArguments(response.flowId, socialNetwork),
                            ),
                        )
                    }

                    is VerifyEmailState.CompleteLogin -> {
                        // tryLogin has already finished authApi.login, so a login failure reaches
                        // the error path as ShowError and never as CompleteLogin.
                        viewEffectRelay.onNext(ViewEffect.CompleteLogin)
                    }

                    is VerifyEmailState.RecoverAccount -> {
                        viewEffectRelay.onNext(ViewEffect.ShowRecoverAccountDialog(response.email))
                    }

                    is VerifyEmailState.InvalidCodeFailure -> {
                        viewEffectRelay.onNext(ViewEffect.ShowInvalidCodeError)
                    }
                }
            }
            .doOnTerminate { loadingRelay.onNext(false) }
            .doOnError { viewEffectRelay.onNext(ViewEffect.ShowError(it)) }
            .onErrorComplete()
            .ignoreElement()
            .observeOn(schedulers.main())
    }

    // Resends with args.flowId whatever the verify type is, and shows no effect until the
    // repository answers.
    fun clickConfirmResendCode(): Completable {
        return argsRelay.asFlowable()
            .firstOrError()
            .doOnSuccess { loadingRelay.onNext(true) }
            .flatMap { args ->
                authRepository.resendCode(args.flowId)
            }
            .doOnSuccess { response ->
                when (response) {
                    is ResendCodeState.Failure -> {
                        viewEffectRelay.onNext(ViewEffect.ShowError(response.error))
                    }

                    is ResendCodeState.Complete -> {
                        viewEffectRelay.onNext(ViewEffect.ShowResendCompleteDialog)
                    }
                }
            }
            .doOnTerminate { loadingRelay.onNext(false) }
            .doOnError { viewEffectRelay.onNext(ViewEffect.ShowError(it)) }
            .onErrorComplete()
            .ignoreElement()
            .observeOn(schedulers.main())
    }

    fun onClickConfirmRecover(
        email: String,
        socialNetwork: SocialNetwork?,
    ): Completable {
        // Needs no stored arguments; loading is set on subscribe because there is no earlier
        // success step to hook.
        return authRepository.recoverAccountState(email)
            .doOnSubscribe { loadingRelay.onNext(true) }
            .doOnSuccess { state ->
                when (state) {
                    is RecoverAccountState.Failure -> {
                        viewEffectRelay.onNext(ViewEffect.ShowError(state.error))
                    }

                    is RecoverAccountState.VerifyEmail -> {
                        // Reopens this same screen in ACCOUNT_RECOVER mode. The new arguments
                        // carry the restoreId, which onCodeEntered will later pass back as
                        // restoreId.
                        viewEffectRelay.onNext(
                            ViewEffect.Navigate(
                                VerifyEmailArguments(
                                    VerifyType.ACCOUNT_RECOVER,
                                    state.restoreId,
                                    socialNetwork,
                                ),
                            ),
                        )
                    }
                }
            }
            .doOnTerminate { loadingRelay.onNext(false) }
            .doOnError { viewEffectRelay.onNext(ViewEffect.ShowError(it)) }
            .onErrorComplete()
            .ignoreElement()
            .observeOn(schedulers.main())
    }

    // Only opens the confirmation dialog; the resend request itself is sent by
    // clickConfirmResendCode.
    fun onClickResend() {
        viewEffectRelay.onNext(ViewEffect.ShowResendCodeDialog)
    }

    // LoginArguments is passed as an object, so it carries no data.
    fun onClickRestart() {
        viewEffectRelay.onNext(ViewEffect.Navigate(LoginArguments))
    }

    // Only CompleteLogin stores its tokens through authApi before the same state is re-emitted.
    // Any other state passes through at once, and a failed login fails the whole chain.
    private fun tryLogin(state: VerifyEmailState): Single<VerifyEmailState> {
        return if (state is VerifyEmailState.CompleteLogin) {
            authApi.login(state.accessToken, state.refreshToken)
                .andThen(Single.just(state))
        } else {
            Single.just(state)
        }
    }

    // One-shot commands for the view. The objects carry no data, while Navigate, ShowError and
    // ShowRecoverAccountDialog carry the values the view needs.
    sealed class ViewEffect {
        object CompleteLogin : ViewEffect()
        object ShowResendCodeDialog : ViewEffect()
        object ShowInvalidCodeError : ViewEffect()
        object ShowResendCompleteDialog : ViewEffect()
        data class Navigate(val navArgs: NavArguments) : ViewEffect()
        data class ShowError(val error: Throwable) : ViewEffect()
        data class ShowRecoverAccountDialog(val email: String) : ViewEffect()
    }
}
