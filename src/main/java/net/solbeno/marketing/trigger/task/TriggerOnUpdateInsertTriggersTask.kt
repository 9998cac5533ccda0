/*
 * Saves every trigger from an update through the trigger repository and merges the per-trigger
 * saves into one Completable.
 */
package net.solbeno.marketing.trigger.task

import dagger.Reusable

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

import javax.inject.Inject

import net.solbeno.marketing.trigger.Trigger
import net.solbeno.marketing.trigger.repository.TriggerRepository

@Reusable
class TriggerOnUpdateInsertTriggersTask @Inject constructor(
    val repository: TriggerRepository
) : TriggerOnUpdateTask {

    /**
     * An empty list completes at once. Saves are subscribed concurrently, and one failed save
     * fails the whole Completable.
     */
    override fun execute(newTriggers: List<Trigger>): Completable {
        return Flowable.fromIterable(newTriggers)
            .flatMapCompletable { repository.save(it) }
    }
}
