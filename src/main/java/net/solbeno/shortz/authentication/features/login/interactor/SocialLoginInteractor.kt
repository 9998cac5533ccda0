/*
 * Common contract for social sign-in providers. login yields one State, and the host forwards
 * activity results to onActivityResult so the provider can finish the login.
 */
package net.solbeno.shortz.authentication.features.login.interactor

import android.content.Intent
import io.reactivex.rxjava3.core.Single
import net.solbeno.types.SocialNetwork

interface SocialLoginInteractor {

    val socialNetwork: SocialNetwork

    fun login(): Single<State>

    fun logout()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * Completed holds the provider's token, and Failed wraps the cause.
     */
    sealed class State {
        data class Completed(val token : String) : State()
        object Canceled : State()
        data class Failed(val error: Throwable) : State()
    }
}
