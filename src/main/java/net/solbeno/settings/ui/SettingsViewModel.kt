/*
 * Exposes settings-screen state and actions as Rx streams that deliver on the main scheduler.
 * Personal data management counts as available only while logged in. A click launches the account
 * management URI and raises a flag in a shared relay. A later tryRefreshAuthState call reads that
 * flag once, refreshes the login state if it was set, and then clears it.
 */
package net.solbeno.settings.ui

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import net.solbeno.core.api.FlowableProcessorFacade
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.toSerializedBuffered
import net.solbeno.shortz.authentication.AccountManagementUriProvider
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.shortz.authentication.model.LoginState
import net.solbeno.ui.core.uri.UriLauncher

class SettingsViewModel @Inject constructor(
    private val authApi: AuthApi,
    private val schedulers: RxSchedulers,
    private val uriLauncher: UriLauncher,
    private val accountManagementUriProvider: AccountManagementUriProvider
) : ViewModel() {

    /**
     * Starts as false and stays false until a launch succeeds. Because a BehaviorRelay replays its
     * latest value, tryRefreshAuthState sees the current flag whenever it subscribes.
     */
    private val refreshAuthStateRelay: FlowableProcessorFacade<Boolean> =
            BehaviorRelay.createDefault(false).toSerializedBuffered()

    fun isPersonalDataManagementAvailable(): Flowable<Boolean> =
            authApi.loginState()
                    .map { it is LoginState.LoggedIn }
                    .observeOn(schedulers.main())

    /**
     * Both success callbacks run only if a URI is provided. Any error from providing or launching
     * is dropped, so the Completable still completes and the flag stays unchanged.
     */
    fun onClickPersonalDataManagement(): Completable =
            accountManagementUriProvider.provideUri(AccountManagementUriProvider.ScreenType.PRIVACY_DATA_MANAGEMENT)
                    .observeOn(schedulers.main())
                    .doOnSuccess { uriLauncher.launch(it) }
                    .doOnSuccess { refreshAuthStateRelay.onNext(true) }
                    .onErrorComplete()
                    .ignoreElement()

    /**
     * firstElement reads only the current flag. If it is false, the filter leaves nothing and no
     * refresh happens. doOnTerminate sits before onErrorComplete, so the flag resets to false
     * whether the refresh succeeds or fails.
     */
    fun tryRefreshAuthState(): Completable = refreshAuthStateRelay
            .asFlowable()
            .firstElement()
            .filter { it }
            .flatMapCompletable { authApi.refreshLoginState() }
            .doOnTerminate { refreshAuthStateRelay.onNext(false) }
            .onErrorComplete()
            .observeOn(schedulers.main())
}
