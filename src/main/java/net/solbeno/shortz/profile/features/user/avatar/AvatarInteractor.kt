/*
 * Uploads a new avatar for the signed-in user while driving the profile screen's state.
 * updateAvatar reads the screen state from the relay, switches it to Loading, takes an access
 * token from the current login state and uploads the file through the repository. A Failure result
 * puts the earlier screen state back and reports the error. A Complete result shows a confirmation
 * message and then refreshes the login state.
 */
package net.solbeno.shortz.profile.features.user.avatar

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import java.io.File
import javax.inject.Inject
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.authentication.model.LoginState
import net.solbeno.shortz.authentication.model.tokens.BearerToken
import net.solbeno.shortz.authentication.repository.AuthRepository
import net.solbeno.shortz.authentication.repository.model.UpdateUserAvatarState
import net.solbeno.shortz.profile.features.user.model.UserProfileState
import net.solbeno.shortz.profile.features.user.model.UserProfileViewEffect

@Reusable
class AvatarInteractor @Inject constructor(
    private val authApi: AuthApi,
    private val authRepository: AuthRepository,
    private val schedulers: RxSchedulers,
) {
    /**
     * The returned Completable finishes after refreshLoginState only when the upload is Complete;
     * in every other case it completes with no further work, and downstream events arrive on the
     * main scheduler.
     */
    fun updateAvatar(
        file: File,
        uiStateRelay: FlowableProcessorFacade<UserProfileState>,
        submitViewEffect: (UserProfileViewEffect) -> Unit
    ): Completable {
        // Skips any Loading state and takes the first other one. If it is not ProfileConnected,
        // the chain ends here before Loading is pushed; if the user is not LoggedIn, it ends after
        // Loading was pushed.
        return uiStateRelay
            .asFlowable()
            .filter { it !is UserProfileState.Loading }
            .firstElement()
            .filter { it is UserProfileState.ProfileConnected }
            .cast(UserProfileState.ProfileConnected::class.java)
            .doOnSuccess { uiStateRelay.onNext(UserProfileState.Loading) }
            .flatMap { uiState ->
                authApi.loginState().firstElement().map { it to uiState }
            }
            .filter { (loginState, _) ->
                loginState is LoginState.LoggedIn
            }
            .flatMapSingle { (loginState, uiState) ->
                loginState as LoginState.LoggedIn
                // The access token is read once from the first login state and sent as a bearer
                // token for this single upload.
                val token = loginState.tokens.accessToken
                authRepository
                    .updateUserAvatar(BearerToken(token), file)
                    .map { uiState to it }
            }
            .doOnSuccess { (uiState, uiEdit) ->
                when (uiEdit) {
                    is UpdateUserAvatarState.Failure -> handleUpdateFailure(
                        uiState,
                        uiEdit,
                        uiStateRelay,
                        submitViewEffect
                    )
                    is UpdateUserAvatarState.Complete -> handleUpdateSuccess(submitViewEffect)
                }
            }
            .filter { (_, uiEdit) ->
                uiEdit is UpdateUserAvatarState.Complete
            }
            .flatMapCompletable { authApi.refreshLoginState() }
            .observeOn(schedulers.main())
    }

    /**
     * Restores the ProfileConnected state captured before Loading was pushed, so the screen leaves
     * Loading before the error effect is shown.
     */
    private fun handleUpdateFailure(
        uiState: UserProfileState,
        uiEdit: UpdateUserAvatarState.Failure,
        uiStateRelay: FlowableProcessorFacade<UserProfileState>,
        submitViewEffect: (UserProfileViewEffect) -> Unit
    ) {
        uiStateRelay.onNext(uiState)
        submitViewEffect(UserProfileViewEffect.ShowError(uiEdit.error))
    }

    private fun handleUpdateSuccess(
        submitViewEffect: (UserProfileViewEffect) -> Unit
    ) {
        submitViewEffect(UserProfileViewEffect.ShowAvatarUpdatedMessage)
    }
}
