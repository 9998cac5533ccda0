/*
 * Opens an external account-management page and reloads login state once the user comes back. The
 * two public methods share a UI state relay and a Boolean "should refresh" relay. manageAccount
 * shows Loading while the URI is fetched, launches it on the main scheduler, restores the prior
 * state and sets the flag; a later refresh request consumes the flag, shows Loading, refreshes
 * login, then clears it. Both return Completables that swallow errors.
 */
package net.solbeno.shortz.profile.features.user.manage

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.shortz.authentication.AccountManagementUriProvider
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.profile.features.user.model.UserProfileState
import net.solbeno.ui.core.uri.UriLauncher

@Reusable
class ManageAccountInteractor @Inject constructor(
    private val authApi: AuthApi,
    private val uriProvider: AccountManagementUriProvider,
    private val uriLauncher: UriLauncher,
    private val schedulers: RxSchedulers,
) {

    /**
     * Each request takes the first value the flag emits; only true continues, and switchMapMaybe
     * then waits for the first ProfileConnected state, dropping an earlier wait if a new request
     * arrives.
     */
    fun observeStateRefreshRequests(
        requests: Flowable<Unit>,
        uiStateRelay: FlowableProcessorFacade<UserProfileState>,
        shouldRefreshStateRelay: FlowableProcessorFacade<Boolean>,
    ): Completable {
        return requests
            .flatMapMaybe {
                shouldRefreshStateRelay
                    .asFlowable()
                    .firstElement()
            }
            .filter { shouldRefresh -> shouldRefresh }
            .switchMapMaybe {
                uiStateRelay
                    .asFlowable()
                    .filter { it is UserProfileState.ProfileConnected }
                    .firstElement()
            }
            .doOnNext { uiStateRelay.onNext(UserProfileState.Loading) }
            .flatMapMaybe {
                // refreshLoginState must complete before the first login state is taken, and the
                // flag is cleared only after that value arrives; any error completes the whole
                // stream, so later requests are no longer observed.
                authApi
                    .refreshLoginState()
                    .andThen(authApi.loginState().firstElement())
            }
            .doOnNext { shouldRefreshStateRelay.onNext(false) }
            .onErrorComplete()
            .ignoreElements()
    }

    fun manageAccount(
        stateRelay: FlowableProcessorFacade<UserProfileState>,
        setShouldRefreshState: (Boolean) -> Unit,
    ): Completable {
        // Continues only if the first state seen is ProfileConnected, otherwise the Maybe
        // completes empty and nothing launches; the state is captured before Loading is pushed so
        // it can be restored.
        return stateRelay
            .asFlowable()
            .firstElement()
            .filter { state -> state is UserProfileState.ProfileConnected }
            .doOnSuccess { stateRelay.onNext(UserProfileState.Loading) }
            .flatMap { state ->
                uriProvider
                    .provideUri(AccountManagementUriProvider.ScreenType.ACCOUNT_MANAGEMENT)
                    .map { uri -> state to uri }
            }
            .observeOn(schedulers.main())
            .doOnSuccess { (_, uri) ->
                uriLauncher.launch(uri)
            }
            .doOnSuccess { (originalState, _) ->
                setShouldRefreshState(true)
                // Puts back the state captured before Loading; the flag set just above makes the
                // next refresh request reload login state.
                stateRelay.onNext(originalState)
            }
            .onErrorComplete()
            .ignoreElement()
    }
}
