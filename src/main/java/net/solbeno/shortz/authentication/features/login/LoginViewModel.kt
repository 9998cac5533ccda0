/*
 * Drives the login screen: each click handler returns a Completable for the screen to subscribe
 * to, and outcomes reach the screen as ViewEffect values on viewEffect, not as stream results.
 * Social login runs the chosen provider's interactor to get a token, exchanges it through
 * AuthRepository, passes tokens to AuthApi when login completes, and then maps the resulting state
 * to a single effect. Requests set loading true on subscribe and false on termination. Errors
 * become ShowError effects and are then swallowed, so the returned Completables complete instead
 * of failing.
 */
package net.solbeno.shortz.authentication.features.login

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.nav.api.NavArguments
import net.solbeno.nav.api.arguments.auth.EnterEmailArguments
import net.solbeno.nav.api.arguments.auth.FinalizeDetailsArguments
import net.solbeno.nav.api.arguments.auth.VerifyEmailArguments
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.authentication.features.login.interactor.SocialLoginInteractor
import net.solbeno.shortz.authentication.repository.AuthRepository
import net.solbeno.shortz.authentication.repository.model.RecoverAccountState
import net.solbeno.shortz.authentication.repository.model.SocialLoginState
import net.solbeno.types.SocialNetwork
import net.solbeno.zeppa.event.core.EventLogger
import timber.log.Timber

class LoginViewModel
@Inject
constructor(
    private val schedulers: RxSchedulers,
    private val authApi: AuthApi,
    private val authRepository: AuthRepository,
    private val eventLogger: EventLogger,
    @Named("google_login") private val googleLoginInteractor: SocialLoginInteractor,
    @Named("facebook_login") private val facebookLoginInteractor: SocialLoginInteractor
) : ViewModel() {

    // Starts at false, and as a BehaviorRelay it hands the latest value to each new subscriber, so
    // a late observer still sees whether a request is running.
    private val loadingRelay: FlowableProcessorFacade<Boolean> =
        BehaviorRelay.createDefault(false).toSerializedBuffered()
    // One-shot screen events with no initial value, unlike loadingRelay.
    private val viewEffectRelay: FlowableProcessorFacade<ViewEffect> =
        PublishRelay.create<ViewEffect>().toSerializedBuffered()

    // Delivered on the main scheduler so observers can update views directly.
    val loading: Flowable<Boolean> =
        loadingRelay.asFlowable().observeOn(schedulers.main())

    val viewEffect: Flowable<ViewEffect> =
        viewEffectRelay.asFlowable().observeOn(schedulers.main())

    fun onClickLoginWithGoogle(): Completable {
        // Each provider pairs its own interactor with the repository call that exchanges that
        // provider's token.
        return socialLogin(googleLoginInteractor) { authRepository.loginWithGoogle(it) }
    }

    fun onClickLoginWithFacebook(): Completable {
        return socialLogin(facebookLoginInteractor) { authRepository.loginWithFacebook(it) }
    }

    fun onClickLoginWithEmail(): Completable {
        return Completable.fromCallable {
            // Email login starts a fresh flow with no flowId and the SOLBENO network.
            viewEffectRelay.onNext(ViewEffect.Navigate(EnterEmailArguments(socialNetwork = SocialNetwork.SOLBENO)))
        }
    }

    // flowId and network come from an earlier ShowEnterEmailDialog effect, so the email step
    // continues that social flow.
    fun onClickConfirmEnterEmail(flowId: String, socialNetwork: SocialNetwork?): Completable {
        return Completable.fromCallable {
            viewEffectRelay.onNext(ViewEffect.Navigate(EnterEmailArguments(flowId, socialNetwork = socialNetwork)))
        }
    }

    fun onClickConfirmRecover(email: String, socialNetwork: SocialNetwork?): Completable {
        // Loading is cleared in doOnTerminate, which runs before doOnError, so on failure the
        // spinner stops before the error effect is emitted.
        return authRepository.recoverAccountState(email)
            .doOnSubscribe { loadingRelay.onNext(true) }
            .doOnSuccess {
                // Either success case emits exactly one effect. A Failure result is shown like a
                // thrown error but is not treated as a stream error.
                when (it) {
                    is RecoverAccountState.VerifyEmail -> {
                        viewEffectRelay.onNext(
                            ViewEffect.Navigate(
                                VerifyEmailArguments(
                                    VerifyEmailArguments.VerifyType.ACCOUNT_RECOVER,
                                    it.restoreId,
                                    socialNetwork
                                )
                            )
                        )
                    }
                    is RecoverAccountState.Failure -> {
                        viewEffectRelay.onNext(ViewEffect.ShowError(it.error))
                    }
                }
            }
            .doOnTerminate { loadingRelay.onNext(false) }
            .doOnError { viewEffectRelay.onNext(ViewEffect.ShowError(it)) }
            .onErrorComplete()
            .ignoreElement()
            .observeOn(schedulers.main())
    }

    // Every result goes to both interactors whatever the requestCode, so neither sees only its own
    // results here.
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        googleLoginInteractor.onActivityResult(requestCode, resultCode, data)
        facebookLoginInteractor.onActivityResult(requestCode, resultCode, data)
    }

    // Trace: Canceled gives an empty Maybe, so both doOnSuccess steps are skipped and only loading
    // resets. Failed, a repository error or an AuthApi error goes to doOnError, producing a log
    // line and a ShowError. Completed yields one SocialLoginState that is handled after the
    // provider session is logged out.
    private fun socialLogin(
        interactor: SocialLoginInteractor,
        socialLoginWithToken: (String) -> Single<SocialLoginState>
    ): Completable {
        return interactor.login()
            .doOnSubscribe { loadingRelay.onNext(true) }
            .flatMapMaybe { state ->
                when (state) {
                    is SocialLoginInteractor.State.Canceled -> Maybe.empty()
                    is SocialLoginInteractor.State.Completed -> socialLoginWithToken(state.token)
                        .flatMap { tryLogin(it) }
                        .toMaybe()
                    is SocialLoginInteractor.State.Failed -> Maybe.error(state.error)
                }
            }
            .doOnSuccess { interactor.logout() } // The social login is only needed to obtain the token for our own authentication.
            .doOnSuccess { handleSocialLoginState(it, interactor.socialNetwork) }
            .doOnTerminate { loadingRelay.onNext(false) }
            .doOnError { Timber.d(it, "Social login failed") }
            .doOnError { viewEffectRelay.onNext(ViewEffect.ShowError(it)) }
            .onErrorComplete()
            .ignoreElement()
            .observeOn(schedulers.main())
    }

    // Each state maps to exactly one effect, tagged with the network of the interactor that
    // produced the token. EnterEmail and RecoverAccount open dialogs whose confirm handlers
    // continue the flow.
    private fun handleSocialLoginState(state: SocialLoginState, network: SocialNetwork) {
        when (state) {
            is SocialLoginState.CompleteLogin -> viewEffectRelay.onNext(ViewEffect.CompleteLogin(network))
            is SocialLoginState.Failure -> viewEffectRelay.onNext(ViewEffect.ShowError(state.error))
            is SocialLoginState.RecoverAccount -> viewEffectRelay.onNext(ViewEffect.ShowRecoverAccountDialog(state.email, network))
            is SocialLoginState.EnterEmail -> viewEffectRelay.onNext(ViewEffect.ShowEnterEmailDialog(state.flowId, network))
            is SocialLoginState.EnterDetails -> viewEffectRelay.onNext(
                ViewEffect.Navigate(FinalizeDetailsArguments(state.flowId, network))
            )
        }
    }

    private fun tryLogin(state: SocialLoginState): Single<SocialLoginState> {
        // A completed login hands its tokens to the auth API before the state is passed on
        return if (state is SocialLoginState.CompleteLogin) {
            // If this Completable fails, the Single errors, so socialLogin shows an error and
            // emits no CompleteLogin.
            authApi.login(state.accessToken, state.refreshToken)
                .andThen(Single.just(state))
        } else {
            // Other states need no token hand-off and pass through unchanged.
            Single.just(state)
        }
    }

    // Closed set of effects, so a when over ViewEffect in the screen can be exhaustive.
    sealed class ViewEffect {
        data class CompleteLogin(val socialNetwork: SocialNetwork) : ViewEffect()
        data class ShowRecoverAccountDialog(val email: String, val socialNetwork: SocialNetwork) : ViewEffect()
        data class ShowEnterEmailDialog(val flowId: String, val socialNetwork: SocialNetwork) : ViewEffect()
        data class Navigate(val navArgs: NavArguments) : ViewEffect()
        data class ShowError(val error: Throwable) : ViewEffect()
    }
}
