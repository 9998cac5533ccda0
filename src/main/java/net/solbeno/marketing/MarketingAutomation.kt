/*
 * Contract of the marketing layer: callers start and stop event processing, enqueue event names,
 * launch an in-app message with their own presenter and listener, and sync or query the config
 * state.
 */
package net.solbeno.marketing

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import net.solbeno.marketing.config.MarketingConfig
import net.solbeno.marketing.inapp.InAppMessageListener
import net.solbeno.marketing.inapp.view.InAppMessagePresenter

/**
 * Entry point of marketing automation: the event processor, manual in-app launches and the config
 * sync.
 */
interface MarketingAutomation {

    fun startEventProcessor()

    fun stopEventProcessor()

    fun enqueue(event: String)

    fun launchInAppMessage(
        event: String,
        presenter: InAppMessagePresenter,
        listener: InAppMessageListener
    ): Completable

    fun sync(): Completable

    fun shouldSync(): Single<Boolean>

    fun isSynced(): Flowable<Boolean>

    fun updateAppConfiguration(config: MarketingConfig)
}
