/*
 * Signs in with Google Sign-In and reports the result as a State carrying the account's ID token.
 * login launches the sign-in intent from the current activity under RC_SIGN_IN, then waits on
 * stateRelay. The host must pass activity results to onActivityResult, which reads the returned
 * intent and pushes exactly one state. The client requests the ID token for the web client id and
 * the email.
 */
package net.solbeno.shortz.authentication.features.login.interactor

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.solbeno.core.api.ActivityProvider
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.shortz.authentication.features.login.interactor.SocialLoginInteractor.State
import net.solbeno.shortz.authentication.impl.R
import net.solbeno.types.SocialNetwork
import timber.log.Timber

internal class GoogleLoginInteractor @Inject constructor(
    private val context: Context,
    private val activityProvider: ActivityProvider
) : SocialLoginInteractor {

    override val socialNetwork = SocialNetwork.GOOGLE

    private val stateRelay = PublishRelay.create<State>().toSerializedBuffered()

    /**
     * Built on first use and then kept. If no activity exists at that moment, requireNotNull
     * throws. Later calls reuse the client tied to whichever activity was current on first access.
     */
    private val googleSignInClient by lazy {
        GoogleSignIn.getClient(
            requireNotNull(activityProvider.activity),
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        )
    }

    /**
     * A missing activity, or a failure while building the client, throws inside fromCallable, and
     * onErrorReturn turns that into Failed.
     */
    override fun login(): Single<State> {
        return Completable.fromCallable {
            requireNotNull(activityProvider.activity).startActivityForResult(
                googleSignInClient.signInIntent,
                RC_SIGN_IN
            )
        }
            .andThen(stateRelay.asFlowable())
            .onErrorReturn { State.Failed(it) }
            .firstOrError()
    }

    override fun logout() {
        googleSignInClient.signOut()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results carrying other request codes are ignored, so other activities never push a state
        // here.
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed. A null account or a missing
            // idToken makes requireNotNull throw instead, and the generic catch below reports that
            // as Failed.
            val account = task.getResult(ApiException::class.java)
            stateRelay.onNext(State.Completed(requireNotNull(account?.idToken)))
        } catch (e: ApiException) {
            Timber.d("Google login failed with code: %s", e.statusCode)
            // Only the cancelled status maps to Canceled, and every other status code maps to
            // Failed.
            if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                stateRelay.onNext(State.Canceled)
            } else {
                stateRelay.onNext(State.Failed(e))
            }
        } catch (ex: Exception) {
            stateRelay.onNext(State.Failed(ex))
        }
    }

    companion object {
        /**
         * Request code that tags the sign-in activity so onActivityResult can pick out its result.
         */
        private const val RC_SIGN_IN = 43981
    }
}
