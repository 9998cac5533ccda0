/*
 * Shows a blocking error dialog when the config fails to load and lets the user retry or exit.
 * invoke watches the config state for invalid failures while an activity is on top, calls the
 * error message endpoint, waits two seconds and then shows the dialog on the main thread. Retry
 * requests a forced config update, and a flag keeps a second dialog from opening over the first.
 */
package net.solbeno.shortz.apphook

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AlertDialog
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.solbeno.config.api.AppConfig
import net.solbeno.config.api.AppHook
import net.solbeno.config.api.ConfigApi
import net.solbeno.config.api.ConfigTrigger
import net.solbeno.config.impl.ZwizzException
import net.solbeno.core.api.AppInfo
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.shortz.R
import net.solbeno.shortz.TopActivityProvider
import net.solbeno.shortz.retrofit.ZwizzArmyKnifeRetrofitService
import timber.log.Timber

/**
 * Observes [AppConfig.State.Failure] events and displays a dialog informing about the API
 * connection problem. The user is prompted to either exit the app or try again.
 */
class ConfigRetryAppHook @Inject constructor(
    private val configApi: ConfigApi,
    private val zwizzArmyKnifeService: ZwizzArmyKnifeRetrofitService,
    private val context: Context,
    private val appInfo: AppInfo,
    private val schedulers: RxSchedulers,
    private val activityProvider: TopActivityProvider
) : AppHook {

    /**
     * Set while a dialog is showing and reset by its dismiss listener; failures that arrive in the
     * meantime are dropped.
     */
    private var showingConnectionErrorDialog = false
    private val disposable = CompositeDisposable()

    override fun invoke(app: Application) {
        configApi.config().state()
            .filter { it is AppConfig.State.Failure && !it.isValid }
            .filter { activityProvider.activity != null }
            .flatMapSingle {
                // The fetched response is not used: success yields a ZwizzException and failure a
                // plain Exception, both carrying the connection_error_message string, so the later
                // message!! always has text.
                zwizzArmyKnifeService.getErrorMessage(appInfo.apiConnectionProblemUrl)
                    .flatMap<Exception> { Single.just(ZwizzException(context.getString(R.string.connection_error_message))) }
                    .onErrorReturn { Exception(context.getString(R.string.connection_error_message)) }
            }
            .delay(2, TimeUnit.SECONDS)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { it.message!! }
            .subscribe(
                { showConnectingErrorDialog(it) },
                { Timber.d("Config dialog error: ${it.message}") }
            ).addTo(disposable)
    }

    private fun showConnectingErrorDialog(message: String) {
        if (showingConnectionErrorDialog) {
            return
        }

        showingConnectionErrorDialog = true
        val activity = activityProvider.activity!!
        val dialog = AlertDialog.Builder(activity).apply {
            setTitle(context.getString(R.string.error))
            setMessage(message)
            // Back presses and outside taps do not close the dialog, so the user has to pick Retry
            // or Exit.
            setCancelable(false)
            setPositiveButton(R.string.retry) { dialog, _ ->
                scheduleForceUpdate()
                dialog.dismiss()
            }
            setNegativeButton(R.string.exit) { _, _ ->
                activityProvider.activity?.finish()
            }
            setOnDismissListener { showingConnectionErrorDialog = false }
        }.create()
        dialog.show()
    }

    private fun scheduleForceUpdate() {
        // Waits for the first state that is neither isOnTheFly nor valid and then requests one
        // forced update with the APP_STARTUP trigger. While the state stays valid, nothing is
        // scheduled.
        configApi.config().state()
            .doOnNext { Timber.d("ConfigState = $it") }
            .filter { it.isOnTheFly.not() }
            .filter { it.isValid.not() }
            .map { ConfigTrigger.APP_STARTUP }
            .firstElement()
            .doOnSuccess { Timber.d("ConfigState configSuccessfully Loaded") }
            .subscribe(configApi.scheduler()::scheduleForceUpdate)
            .addTo(disposable)
    }
}
