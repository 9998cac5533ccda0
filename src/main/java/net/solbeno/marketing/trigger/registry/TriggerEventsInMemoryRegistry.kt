/*
 * Keeps triggers in memory as a map from event name to its triggers, held in a processor that
 * replays the latest map. init loads them from the repository, logging and swallowing errors;
 * updateTriggers runs every injected on-update task and then publishes the new map; getTriggers
 * reads the latest map and returns an empty list for an unknown event or on any error.
 */
package net.solbeno.marketing.trigger.registry

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import javax.inject.Inject
import javax.inject.Singleton
import net.solbeno.marketing.trigger.Trigger
import net.solbeno.marketing.trigger.repository.TriggerRepository
import net.solbeno.marketing.trigger.task.TriggerOnUpdateTask
import timber.log.Timber

@Singleton
class TriggerEventsInMemoryRegistry @Inject constructor(
    private val repository: TriggerRepository,
    private val onUpdateTasks: @JvmSuppressWildcards Set<TriggerOnUpdateTask>
) : TriggerEventsRegistry {

    /**
     * Serialized so that onNext calls from several threads are delivered one at a time; until the
     * first map arrives, getTriggers waits instead of failing.
     */
    private var triggersRelay: FlowableProcessor<Map<String, List<Trigger>>> =
        BehaviorProcessor.create<Map<String, List<Trigger>>>().toSerialized()

    override fun init(): Completable =
        repository.triggers()
            .flatMapCompletable { triggers ->
                Completable.fromAction {
                    Timber.d("Initiating triggers registry with ${triggers.size} triggers")
                    // Example: triggers with events a, a, b become {a=[t1, t2], b=[t3]}.
                    triggersRelay.onNext(triggers.groupBy { it.event })
                }
            }
            .doOnError { Timber.e(it, "Unable to initialize triggers registry") }
            .onErrorComplete()

    override fun updateTriggers(triggers: List<Trigger>): Completable =
        Flowable.fromIterable(onUpdateTasks)
            .flatMapCompletable { task -> task.execute(triggers) }
            .andThen(Flowable.just(triggers))
            .flatMapCompletable { list ->
                Completable.fromAction {
                    Timber.d("Updating triggers registry with ${triggers.size} triggers")
                    triggersRelay.onNext(list.groupBy { it.event })
                }
            }

    override fun getTriggers(event: String): Single<List<Trigger>> =
        triggersRelay.firstOrError()
            .map { triggers -> triggers[event] ?: listOf() }
            .doOnError { Timber.e(it, "Error while retrieving triggers from registry!") }
            .onErrorResumeNext { Single.just(listOf()) }
}
