/*
 * Signs in through the Facebook SDK and reports the outcome as a single State. login starts the
 * SDK login on the current activity, then waits on stateRelay for the first state that
 * loginCallback pushes. The SDK only reaches that callback after the host passes its activity
 * result through onActivityResult to callbackManager. The callback is registered once in init, so
 * one instance serves repeated logins.
 */
package net.solbeno.shortz.authentication.features.login.interactor

import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.core.api.ActivityProvider
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.shortz.authentication.features.login.interactor.SocialLoginInteractor.State
import net.solbeno.types.SocialNetwork

internal class FacebookLoginInteractor @Inject constructor(
    private val activityProvider: ActivityProvider
) : SocialLoginInteractor {

    override val socialNetwork = SocialNetwork.FACEBOOK

    private val permissions = listOf("email", "public_profile")

    private val stateRelay = PublishRelay.create<State>().toSerializedBuffered()

    private val callbackManager = CallbackManager.Factory.create()

    /**
     * Turns each SDK outcome into a State: success carries the access token string, cancel gives
     * Canceled, and an SDK error gives Failed.
     */
    private val loginCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            stateRelay.onNext(State.Completed(result.accessToken.token))
        }

        override fun onCancel() {
            stateRelay.onNext(State.Canceled)
        }

        override fun onError(error: FacebookException) {
            stateRelay.onNext(State.Failed(error))
        }
    }

    init {
        LoginManager.getInstance().registerCallback(callbackManager, loginCallback)
    }

    /**
     * The chain subscribes to the relay only after the login call returns, and firstOrError ends
     * it at the first state. If launching the login throws, onErrorReturn turns the exception into
     * Failed.
     */
    override fun login(): Single<State> {
        return Completable.fromCallable {
            LoginManager.getInstance().logInWithReadPermissions(activityProvider.activity, permissions)
        }
            .andThen(stateRelay.asFlowable())
            .onErrorReturn { State.Failed(it) }
            .firstOrError()
    }

    override fun logout() {
        LoginManager.getInstance().logOut()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Without this forwarding loginCallback never fires, and the Single from login never
        // emits.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }
}
