/*
 * Turns profile-screen actions into login navigation or a logout, but acts only when the screen's
 * current state fits the action. Each method takes just the first state from the given Flowable
 * and completes without doing anything if that state does not match.
 */
package net.solbeno.shortz.profile.features.user.connect

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import net.solbeno.nav.api.arguments.auth.LoginArguments
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.profile.features.user.model.UserProfileState
import net.solbeno.shortz.profile.features.user.model.UserProfileViewEffect

@Reusable
class ConnectProfileInteractor @Inject constructor(
    private val authApi: AuthApi,
) {
    /**
     * Sends a Navigate effect carrying LoginArguments only when no profile is shown; for any other
     * state it completes quietly.
     */
    fun logIn(
        state: Flowable<UserProfileState>,
        submitViewEffect: (UserProfileViewEffect) -> Unit
    ): Completable {
        return state.firstElement()
            .filter { it is UserProfileState.NoProfile }
            .doOnSuccess {
                submitViewEffect(
                    (UserProfileViewEffect.Navigate(
                        LoginArguments
                    ))
                )
            }
            .ignoreElement()
    }

    /**
     * Calls authApi.logout only while a profile is connected.
     */
    fun logOut(
        state: Flowable<UserProfileState>
    ): Completable {
        return state
            .firstElement()
            .filter { it is UserProfileState.ProfileConnected }
            .flatMapCompletable { authApi.logout() }
    }
}
