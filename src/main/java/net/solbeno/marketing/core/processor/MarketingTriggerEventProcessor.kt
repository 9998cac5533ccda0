/*
 * Runs queued event strings through their triggers once the config has synced and the registry has
 * been initialised. Events enter a replaying queue tagged with a running index. The pipeline skips
 * indices it has already taken, expands each event into its triggers, checks them with every
 * validator and runs them through the executor for their campaign type. Delayed triggers are
 * validated, held, validated again and then executed, and failures of single triggers are logged
 * and swallowed.
 */
package net.solbeno.marketing.core.processor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.ReplayProcessor
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.marketing.campaign.model.CampaignType
import net.solbeno.marketing.config.MarketingConfigSyncManager
import net.solbeno.marketing.trigger.Trigger
import net.solbeno.marketing.trigger.executor.TriggerExecutor
import net.solbeno.marketing.trigger.registry.TriggerEventsRegistry
import net.solbeno.marketing.trigger.validator.TriggerValidator
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class MarketingTriggerEventProcessor @Inject constructor(
    private val schedulers: RxSchedulers,
    private val marketingConfigSyncManager: MarketingConfigSyncManager,
    private val triggersRegistry: TriggerEventsRegistry,
    private val triggersValidators: Set<@JvmSuppressWildcards TriggerValidator>,
    private val triggersExecutors: Map<CampaignType, @JvmSuppressWildcards TriggerExecutor>
) : MarketingEventProcessor {

    /**
     * Holds the running pipeline so that start and stop can dispose it.
     */
    private val processorDisposable = CompositeDisposable()
    /**
     * Replays at most the last 50 events to a new subscriber, so events enqueued before the config
     * sync, or before a restart, are processed once it subscribes; older ones are dropped, and so
     * are those that an earlier subscription already took.
     */
    private val eventsQueue: FlowableProcessor<IndexedValue<String>> =
        ReplayProcessor.createWithSize<IndexedValue<String>>(50).toSerialized()
    /**
     * Next index to tag; it is changed only inside the lock on eventsQueue, so indices stay unique
     * and in enqueue order.
     */
    private var enqueuedEvents = 0
    /**
     * Index after the last event a pipeline took, so a new subscription drops replayed events
     * below it; for example, after taking 0 to 2 it holds 3.
     */
    @Volatile private var nextEventIndex = 0

    override fun startProcessor() {
        // Disposing the previous pipeline first keeps a second start from running two pipelines
        // over the same replayed events.
        processorDisposable.clear()

        marketingConfigSyncManager.isSynced()
            .filter { it }
            .firstElement()
            .flatMapCompletable { triggersRegistry.init() }
            .andThen(eventsQueueProcessor())
            .subscribeOn(schedulers.computation())
            .subscribe()
            .addTo(processorDisposable)
    }

    override fun stopProcessor() {
        processorDisposable.clear()
    }

    override fun enqueue(event: String) {
        synchronized(eventsQueue) { eventsQueue.onNext(IndexedValue(enqueuedEvents++, event)) }
    }

    private fun eventsQueueProcessor() = eventsQueue
        .filter { it.index >= nextEventIndex }
        .doOnNext { nextEventIndex = it.index + 1 }
        .concatMapSingle { triggersRegistry.getTriggers(it.value) }
        .concatMapIterable { it }
        .doOnNext { Timber.d("Initiating trigger processing ${it.summary()}") }
        .concatMapMaybe {
            // A trigger without delay is executed here and emits nothing, while a delayed trigger
            // that is valid now passes on unexecuted.
            tryToProcess(it, !it.hasDelay())
        }
        .flatMapMaybe { delay(it) }
        .concatMapMaybe { tryToProcess(it, true) }
        .onErrorResumeNext {
            Timber.e(it, "Error while processing!")
            Flowable.empty()
        }

    private fun tryToProcess(trigger: Trigger, shouldConsume: Boolean) = trigger.validate()
        .filter { it }
        .flatMap {
            if (shouldConsume) trigger.execute().andThen(Maybe.empty())
            else Maybe.just(trigger)
        }
        .doOnError { Timber.d(it, "Error while processing trigger") }
        .onErrorResumeNext { Maybe.empty() }

    private fun delay(trigger: Trigger) = Maybe.just(trigger)
        .doOnSubscribe { Timber.d("Trigger delay for ${trigger.initialDelaySeconds}s ${trigger.summary()}") }
        .delay(trigger.initialDelaySeconds, TimeUnit.SECONDS, schedulers.computation())
        .doOnError { Timber.d(it, "Error while delaying trigger") }
        .onErrorResumeNext { Maybe.empty() }

    /**
     * Runs all validators and gives true only when none returns false, so an empty set passes and
     * a validator error counts as invalid.
     */
    private fun Trigger.validate(): Single<Boolean> = Flowable.fromIterable(triggersValidators)
        .flatMapSingle { it.isValid(this) }
        .toList()
        .map { !it.contains(false) }
        .onErrorReturn {
            Timber.e(it, "Error while validating trigger ${summary()}")
            false
        }

    private fun Trigger.execute(): Completable {
        // The campaign type string is matched against the CampaignType values; when no executor is
        // found, the else branch completes without action.
        val executor: TriggerExecutor? = triggersExecutors[getCampaignType(campaignType)]
        return if (executor != null) {
            Timber.d("Executing trigger ${summary()}")
            // Executor failures are logged and completed, so one failing trigger does not end the
            // queue pipeline.
            executor.execute(this)
                .doOnError { Timber.e(it, "Error while executing trigger ${summary()}") }
                .onErrorComplete()
        } else {
            Timber.d("No executors registered ${summary()}")
            Completable.complete()
        }
    }

    private fun getCampaignType(campaignType: String) = CampaignType.values()
        .firstOrNull { it.value == campaignType }

    private fun Trigger.hasDelay() = initialDelaySeconds != 0L

    private fun Trigger.summary() = "(event: $event, campaignId: $campaignId)"
}
