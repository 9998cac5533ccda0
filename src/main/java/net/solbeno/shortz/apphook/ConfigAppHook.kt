/*
 * Keeps app configuration current while the app is in the foreground. invoke registers the hook
 * with the process lifecycle; onStart subscribes to the config state to request one forced update
 * when the config is invalid and to schedule periodic refreshes, and onStop cancels scheduled
 * updates and drops both subscriptions so the next start rebuilds them.
 */
package net.solbeno.shortz.apphook

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.solbeno.config.api.AppHook
import net.solbeno.config.api.ConfigApi
import net.solbeno.config.api.ConfigTrigger
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import timber.log.Timber

/**
 * Triggers force update and configures periodic config updates.
 */
class ConfigAppHook @Inject constructor(private val configApi: ConfigApi,
                                        private val schedulers: RxSchedulers) : AppHook, DefaultLifecycleObserver {

    /**
     * Cleared rather than disposed in onStop, so it still accepts the subscriptions made on the
     * next start.
     */
    private val disposable = CompositeDisposable()

    override operator fun invoke(app: Application) {
        Timber.d("invoke()")

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        Timber.d("onStart()")

        // Force a configuration update when the current config is not valid.
        configApi.config().state()
                .doOnNext { Timber.d("ConfigState = $it") }
                .filter { it.isOnTheFly.not() }
                .filter { it.isValid.not() }
                .map { ConfigTrigger.APP_STARTUP }
                .firstElement()
                .subscribe(configApi.scheduler()::scheduleForceUpdate)
                .addTo(disposable)

        // Only valid states pass, and each one switches to the latest config data;
        // distinctUntilChanged reschedules only when the period changes, not when the delay alone
        // does.
        configApi.config().state()
                .doOnNext { Timber.d("ConfigState: $it") }
                .filter { it.isValid }
                .switchMap { configApi.config().configData() }
                .map { data ->
                    val now = System.currentTimeMillis()
                    // Refresh period in seconds, never below 15 minutes: a configRefresh of 60
                    // gives 900, while one of 3600 stays 3600.
                    val interval = maxOf(TimeUnit.MINUTES.toSeconds(15), data.configRefresh)
                    val lifetime = TimeUnit.MILLISECONDS.toSeconds(now - data.lastModified)
                    // Delay is the period minus the config's age, floored at zero; with a 3600 s
                    // period and a config modified 600 s ago, the delay is 3000 s.
                    interval to maxOf(0L, interval - lifetime) // delay
                }
                .distinctUntilChanged { (interval) -> interval }
                .subscribeOn(schedulers.io())
                .subscribe { (interval, delay) ->
                    configApi.scheduler().schedulePeriodicUpdates(interval, delay)
                }
                .addTo(disposable)
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.d("onStop()")
        configApi.scheduler().cancelAllUpdates()
        disposable.clear()
    }
}
