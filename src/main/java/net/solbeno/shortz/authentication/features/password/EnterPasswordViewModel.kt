/*
 * Drives the password step of email sign-in and account recovery, turning each click into one-off
 * view effects. initWith stores the navigation arguments in a replaying relay. Each click handler
 * reads the latest arguments once, calls the repository, AuthApi or URI provider, and maps the
 * result to a ViewEffect on a separate relay. Login and recovery raise the loading flag when
 * subscribed and clear it when they end. A handler subscribed before initWith waits until
 * arguments arrive.
 */
package net.solbeno.shortz.authentication.features.password

import android.content.Intent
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
import net.solbeno.nav.api.arguments.auth.EnterPasswordArguments
import net.solbeno.nav.api.arguments.auth.LoginArguments
import net.solbeno.nav.api.arguments.auth.VerifyEmailArguments
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.authentication.provider.ResetPasswordUriProvider
import net.solbeno.shortz.authentication.repository.AuthRepository
import net.solbeno.shortz.authentication.repository.model.EmailLoginState
import net.solbeno.shortz.authentication.repository.model.RecoverAccountState
import net.solbeno.types.SocialNetwork

class EnterPasswordViewModel
@Inject
constructor(
    private val schedulers: RxSchedulers,
    private val authApi: AuthApi,
    private val authRepository: AuthRepository,
    private val resetPasswordUriProvider: ResetPasswordUriProvider,
) : ViewModel() {

    // Replays the latest arguments to each later subscriber, so every click handler reads the
    // email passed to initWith.
    private val argsRelay: FlowableProcessorFacade<EnterPasswordArguments> =
        BehaviorRelay.create<EnterPasswordArguments>().toSerializedBuffered()
    // Has no initial value, so subscribers get only the effects emitted after they subscribe.
    private val viewEffectRelay: FlowableProcessorFacade<ViewEffect> =
        PublishRelay.create<ViewEffect>().toSerializedBuffered()
    // Starts at false, so a new loading observer gets a value at once.
    private val loadingRelay: FlowableProcessorFacade<Boolean> =
        BehaviorRelay.createDefault(false).toSerializedBuffered()

    val loading: Flowable<Boolean> = loadingRelay.asFlowable().observeOn(schedulers.main())
    val viewEffect: Flowable<ViewEffect> = viewEffectRelay.asFlowable().observeOn(schedulers.main())

    fun initWith(args: EnterPasswordArguments) {
        argsRelay.onNext(args)
    }

    fun onClickNext(
        password: String,
        socialNetwork: SocialNetwork?,
    ): Completable {
        // Nothing runs until the caller subscribes. doOnTerminate sits before doOnError, so
        // loading is cleared on success and on failure. onErrorComplete then swallows the error
        // after it has become a ShowError effect, so the returned Completable always completes
        // normally. For example, a repository error leads to loading false, then ShowError, then
        // completion.
        return argsRelay
            .asFlowable()
            .firstOrError()
            .doOnSubscribe { loadingRelay.onNext(true) }
            .flatMap { args -> authRepository.loginWithEmail(args.email, password) }
            .flatMap { state -> tryLogin(state) }
            .doOnSuccess { state ->
                when (state) {
                    is EmailLoginState.CompleteLogin ->
                        viewEffectRelay.onNext(ViewEffect.CompleteLogin(socialNetwork))
                    is EmailLoginState.Failure ->
                        viewEffectRelay.onNext(ViewEffect.ShowError(state.error))
                    is EmailLoginState.RecoverAccount ->
                        viewEffectRelay.onNext(ViewEffect.ShowRecoverAccountDialog(socialNetwork))
                    is EmailLoginState.Unauthorized ->
                        viewEffectRelay.onNext(ViewEffect.ShowUnauthorisedDialog)
                }
            }
            .doOnTerminate { loadingRelay.onNext(false) }
            .doOnError { viewEffectRelay.onNext(ViewEffect.ShowError(it)) }
            .onErrorComplete()
            .ignoreElement()
            .observeOn(schedulers.main())
    }

    fun onClickConfirmRecover(socialNetwork: SocialNetwork?): Completable {
        // Follows the same loading and error pattern as onClickNext. A VerifyEmail result
        // navigates to email verification of the ACCOUNT_RECOVER type, carrying the restoreId
        // received from the repository.
        return argsRelay
            .asFlowable()
            .firstOrError()
            .doOnSubscribe { loadingRelay.onNext(true) }
            .flatMap { args -> authRepository.recoverAccountState(args.email) }
            .doOnSuccess { state ->
                when (state) {
                    is RecoverAccountState.Failure ->
                        viewEffectRelay.onNext(ViewEffect.ShowError(state.error))
                    is RecoverAccountState.VerifyEmail ->
                        viewEffectRelay.onNext(
                            ViewEffect.Navigate(
                                VerifyEmailArguments(
                                    VerifyEmailArguments.VerifyType.ACCOUNT_RECOVER,
                                    state.restoreId,
                                    socialNetwork,
                                )
                            )
                        )
                }
            }
            .doOnTerminate { loadingRelay.onNext(false) }
            .doOnError { viewEffectRelay.onNext(ViewEffect.ShowError(it)) }
            .onErrorComplete()
            .ignoreElement()
            .observeOn(schedulers.main())
    }

    fun onClickRestart() {
        // Sends the user back to the start of login, with no request or loading change.
        viewEffectRelay.onNext(ViewEffect.Navigate(LoginArguments))
    }

    // Uses firstElement rather than firstOrError, so the chain is Maybe-based and a missing URI
    // emits no effect. This chain sets no loading flag, and errors are dropped without a ShowError
    // effect.
    fun onClickForgotPassword(): Completable {
        return argsRelay
            .asFlowable()
            .firstElement()
            .flatMap { args -> resetPasswordUriProvider.provideUri(args.email) }
            .doOnSuccess { uri ->
                viewEffectRelay.onNext(
                    ViewEffect.LaunchIntent(
                        Intent(Intent.ACTION_VIEW, uri),
                    )
                )
            }
            .onErrorComplete()
            .ignoreElement()
            .observeOn(schedulers.main())
    }

    // Logs in with the received tokens when the email login completed; other states pass through.
    private fun tryLogin(state: EmailLoginState): Single<EmailLoginState> {
        return when (state) {
            is EmailLoginState.CompleteLogin -> {
                // andThen emits the state only after the token login completes. If authApi.login
                // fails, the error flows into onClickNext's error handling and becomes a ShowError
                // effect.
                authApi.login(state.accessToken, state.refreshToken).andThen(Single.just(state))
            }
            else -> Single.just(state)
        }
    }

    // Sealed, so a when over ViewEffect in the observing screen can cover all six cases without an
    // else branch.
    sealed class ViewEffect {
        object ShowUnauthorisedDialog : ViewEffect()

        data class ShowRecoverAccountDialog(
            val socialNetwork: SocialNetwork?,
        ) : ViewEffect()

        data class CompleteLogin(
            val socialNetwork: SocialNetwork?,
        ) : ViewEffect()

        data class ShowError(
            val error: Throwable,
        ) : ViewEffect()

        data class Navigate(
            val navArgs: NavArguments,
        ) : ViewEffect()

        data class LaunchIntent(
            val intent: Intent,
        ) : ViewEffect()
    }
}
