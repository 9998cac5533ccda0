/*
 * Runs marketing automation once app config, terms-of-service acceptance, event-logger
 * initialisation and a feature flag all allow it. invoke registers the hook with the process
 * lifecycle and starts the gated event processor. onCreate routes every logged event into the
 * automation queue. Config syncs on resume and on later subscription-token changes both go through
 * marketingConfigUpdater. All subscriptions share one CompositeDisposable.
 */
package net.solbeno.shortz.apphook

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.solbeno.config.api.AppConfig
import net.solbeno.config.api.AppHook
import net.solbeno.config.api.TermsOfService
import net.solbeno.core.ktx.addTo
import net.solbeno.event.android.RxEventLoggerState
import net.solbeno.marketing.MarketingAutomation
import net.solbeno.shortz.marketing.MarketingConfigUpdater
import net.solbeno.subscription.SubscriptionApi
import net.solbeno.zeppa.event.core.EventLoggerHooks

class MarketingAppHook @Inject constructor(
    private val appConfig: AppConfig,
    private val termsOfService: TermsOfService,
    private val subscriptionApi: SubscriptionApi,
    private val eventLoggerHooks: EventLoggerHooks,
    private val eventLoggerState: RxEventLoggerState,
    private val marketingAutomation: MarketingAutomation,
    private val marketingConfigUpdater: MarketingConfigUpdater,
) : AppHook, DefaultLifecycleObserver {

    /**
     * Collects every subscription made here, including a new one on each resume and each logged
     * event.
     */
    private val disposable = CompositeDisposable()

    override fun invoke(app: Application) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        startMarketingAutomation()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Each event string starts its own processEvent subscription, so the flag is checked per
        // event.
        eventLoggerHooks.add(PROCESSOR_HOOK_KEY) { processEvent(it.eventString) }
    }

    override fun onResume(owner: LifecycleOwner) {
        initSyncOnResume()
    }

    /**
     * If the gate yields false, or shouldSync yields false, the filter completes the Maybe empty
     * and no update runs.
     */
    private fun initSyncOnResume(): Disposable =
        shouldMarketingAutomationRun()
            .flatMap { shouldRun -> if (shouldRun) marketingAutomation.shouldSync() else Single.just(false) }
            .filter { shouldSync -> shouldSync }
            // Give the initial properties time to be set before syncing
            .delay(1, TimeUnit.SECONDS)
            .flatMapCompletable { marketingConfigUpdater.updateConfig() }
            .subscribe()
            .addTo(disposable)

    private fun initSyncOnSubscriptionChange(): Disposable =
        subscriptionApi.subscriptionToken()
            // The current token is synced on resume; only react to later changes
            .skip(1)
            .distinctUntilChanged()
            .flatMapCompletable { marketingConfigUpdater.updateConfig() }
            .subscribe()
            .addTo(disposable)

    /**
     * The maps run only for their side effects: once the gate yields true, the token watcher is
     * subscribed first and then the event processor starts; on false neither happens.
     */
    private fun startMarketingAutomation(): Disposable =
        shouldMarketingAutomationRun()
            .filter { shouldRun -> shouldRun }
            .map { initSyncOnSubscriptionChange() }
            .map { marketingAutomation.startEventProcessor() }
            .subscribe()
            .addTo(disposable)

    /**
     * Each switchMap drops the previous inner stream when its source emits again, so a new config
     * emission restarts the terms check. firstOrError keeps only the first flag value reached
     * after both gates pass.
     */
    private fun shouldMarketingAutomationRun(): Single<Boolean> =
        appConfig.configData()
            .switchMap { termsOfService.tosAccepted() }
            .filter { tosAccepted -> tosAccepted }
            .switchMap { eventLoggerState.loggerInitialized() }
            .filter { initialized -> initialized }
            .switchMap { appConfig.featureFlags() }
            .map { it.isMarketingAutomationEnabled }
            .firstOrError()

    /**
     * The flag is read when the event arrives; if disabled, the event is dropped rather than
     * queued.
     */
    private fun processEvent(event: String): Disposable =
        appConfig.featureFlags()
            .firstOrError()
            .map { it.isMarketingAutomationEnabled }
            .filter { enabled -> enabled }
            .map { marketingAutomation.enqueue(event) }
            .subscribe()
            .addTo(disposable)

    companion object {

        const val PROCESSOR_HOOK_KEY: String = "marketing"
    }
}
