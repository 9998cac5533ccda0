/*
 * Cleans up pending purchases through the authorisation interactor each time the app process
 * reaches onStart, once terms of service are accepted. Both dependencies are dagger Lazy, so they
 * are created on the first get, not at injection.
 */
package net.solbeno.shortz.apphook

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import dagger.Lazy
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import net.solbeno.arch.ktx.addTo
import net.solbeno.authorisation.interactor.AuthorisationInteractor
import net.solbeno.config.api.AppHook
import net.solbeno.config.api.TermsOfService
import timber.log.Timber

class PendingPurchaseAppHook @Inject constructor(
    private val interactor: Lazy<AuthorisationInteractor>,
    private val termsOfService: Lazy<TermsOfService>,
) : AppHook, DefaultLifecycleObserver {

    override fun invoke(app: Application) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Waits for the first true from tosAccepted. onErrorComplete turns errors from the wait or the
     * cleanup into completion, and the subscription is bound to the owner's ON_STOP event through
     * addTo.
     */
    override fun onStart(owner: LifecycleOwner) {
        termsOfService.get()
            .tosAccepted()
            .filter { it }
            .firstOrError()
            .doOnSuccess { Timber.d("Checking if pending purchases should be cleaned up") }
            .flatMapCompletable { interactor.get().cleanupPendingPurchases() }
            .onErrorComplete()
            .subscribe()
            .addTo(owner, Lifecycle.Event.ON_STOP)
    }
}
