/*
 * Adds itself as an observer of the process lifecycle when the app hook runs. On each process
 * start it fires a stored-token login in the background, and it keeps that subscription until the
 * process lifecycle reports destruction.
 */
package net.solbeno.shortz.authentication.api

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import net.solbeno.config.api.AppHook
import net.solbeno.core.ktx.addTo

/**
 * Logs in with the stored tokens whenever the app process is started.
 */
class AuthAppHook @Inject constructor(
    private val authApi: AuthApi,
) : AppHook, DefaultLifecycleObserver {

    private val disposable = CompositeDisposable()

    override fun invoke(app: Application) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Errors are dropped so that absent or unreadable stored tokens end quietly, and the
        // subscription is kept so onDestroy can cancel it.
        authApi.loginWithStoredTokens()
            .onErrorComplete()
            .subscribe()
            .addTo(disposable)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposable.clear()
    }
}
