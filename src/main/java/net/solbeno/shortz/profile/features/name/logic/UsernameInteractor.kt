/*
 * Drives a username edit screen through RxJava. observeState loads the account details and seeds a
 * Compose state holder with the saved username. It then folds every text emitted by the input
 * relay into that holder through UsernameStateResolver. saveUsername reads the same holder, marks
 * it loading, fetches the current access token, sends the update through AuthRepository and turns
 * the outcome into view effects. Both Completables produce output only through writes to the
 * shared MutableState and calls to the effect callback. Because of this, saveUsername does nothing
 * until observeState has put a visible state in the holder.
 */
package net.solbeno.shortz.profile.features.name.logic

import androidx.compose.runtime.MutableState
import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.authentication.model.AccountDetailsState
import net.solbeno.shortz.authentication.model.LoginState
import net.solbeno.shortz.authentication.model.tokens.BearerToken
import net.solbeno.shortz.authentication.repository.AuthRepository
import net.solbeno.shortz.authentication.repository.model.UpdateUserDetailsState
import net.solbeno.shortz.profile.features.name.model.UsernameState
import net.solbeno.shortz.profile.features.name.model.UsernameViewEffect
import timber.log.Timber

@Reusable
class UsernameInteractor @Inject constructor(
    private val authApi: AuthApi,
    private val authRepository: AuthRepository,
    private val stateResolver: UsernameStateResolver,
    private val schedulers: RxSchedulers,
) {

    /**
     * Returns the resolver's loading state, which stays in place until observeState has the
     * account details.
     */
    fun initialState(): UsernameState {
        return stateResolver.initial()
    }

    fun observeState(
        inputRelay: FlowableProcessorFacade<String>,
        state: MutableState<UsernameState>,
        submitViewEffect: (UsernameViewEffect) -> Unit
    ): Completable {
        // The state is seeded before the input relay is subscribed. The first input therefore
        // finds a UiVisible state to update, instead of being passed through unchanged by the
        // resolver.
        return accountDetailsState()
            .doOnSuccess { detailsState ->
                val savedUsername = detailsState.accountDetails.personalProfile.username
                state.value = stateResolver.forSavedUsername(savedUsername, detailsState.accountDetails.marketingConsent)
            }
            .flatMapPublisher { detailsState ->
                val savedUsername = detailsState.accountDetails.personalProfile.username
                // The saved username is paired with each input so the resolver can keep submit
                // disabled while the text equals the stored name.
                inputRelay.asFlowable().map { userInput ->
                    savedUsername to userInput
                }
            }
            .doOnNext { (savedUsername, userInput) ->
                state.value = stateResolver.forUserInput(
                    oldState = state.value,
                    input = userInput,
                    savedUsername = savedUsername,
                )
            }
            .doOnComplete {
                // Reached when the whole flow completes. This happens at once if the details were
                // not Available and the Maybe was empty. It also happens if the relay's flowable
                // completes.
                Timber.e("AccountDetails unavailable")
                submitViewEffect(UsernameViewEffect.ShowError)
                submitViewEffect(UsernameViewEffect.ExitScreen)
            }
            .ignoreElements()
    }

    /**
     * Only the first login state is taken. If it is not LoggedIn, the Maybe is empty and no update
     * request is made. The request runs on the io scheduler. Its outcome is paired with the
     * snapshot taken before showLoading was set.
     */
    fun saveUsername(
        state: MutableState<UsernameState>,
        submitViewEffect: (UsernameViewEffect) -> Unit,
    ): Completable {
        // Snapshot of the state at call time. The filter drops the call when nothing is visible,
        // when submit is disabled or when a save is already loading, which stops double submits.
        return Single.just(state.value)
            .filter { uiState ->
                uiState is UsernameState.UiVisible && uiState.isSubmitEnabled && !uiState.showLoading
            }
            .cast(UsernameState.UiVisible::class.java)
            .doOnSuccess { uiState ->
                state.value = uiState.copy(showLoading = true)
            }
            .flatMap { uiState ->
                authApi.loginState()
                    .firstOrError()
                    .filter { loginState -> loginState is LoginState.LoggedIn }
                    .cast(LoginState.LoggedIn::class.java)
                    .map { loggedIn ->
                        uiState to BearerToken(loggedIn.tokens.accessToken)
                    }
                    .subscribeOn(schedulers.io())
            }
            .flatMapSingle { (uiState, accessToken) ->
                authRepository.updateUserDetails(accessToken, uiState.username, uiState.marketingConsent)
                    .subscribeOn(schedulers.io())
                    .map { updateState ->
                        updateState to uiState
                    }
            }
            .doOnSuccess { (updateState, uiStateNotShowingLoading) ->
                when (updateState) {
                    is UpdateUserDetailsState.Complete -> {
                        // Success and a generic failure both leave the screen. A taken or blocked
                        // name keeps the user on the screen to edit it.
                        submitViewEffect(UsernameViewEffect.ShowSuccess)
                        submitViewEffect(UsernameViewEffect.ExitScreen)
                    }
                    is UpdateUserDetailsState.UsernameTakenFailure -> {
                        submitViewEffect(UsernameViewEffect.ShowUsernameTaken)
                    }
                    is UpdateUserDetailsState.UsernameContainsBlockedWordFailure -> {
                        submitViewEffect(UsernameViewEffect.ShowUsernameCensored)
                    }
                    is UpdateUserDetailsState.Failure -> {
                        Timber.w("Failed to update username: ${updateState.error}")
                        submitViewEffect(UsernameViewEffect.ShowError)
                        submitViewEffect(UsernameViewEffect.ExitScreen)
                    }
                }
                // Restores the snapshot taken before loading, which clears showLoading. It also
                // overwrites any state that observeState wrote while the request was running.
                state.value = uiStateNotShowingLoading
            }
            .ignoreElement()
    }

    /**
     * Turns any details state that is not Available into an empty Maybe. observeState treats that
     * as the details being unavailable.
     */
    private fun accountDetailsState(): Maybe<AccountDetailsState.Available> {
        return authApi.accountDetailsState()
            .filter { state -> state is AccountDetailsState.Available }
            .cast(AccountDetailsState.Available::class.java)
            .subscribeOn(schedulers.io())
    }
}
