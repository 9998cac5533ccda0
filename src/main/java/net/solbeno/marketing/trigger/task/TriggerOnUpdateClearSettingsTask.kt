/*
 * After a trigger update, deletes every stored setting whose key matches none of the new triggers.
 * The repository supplies the stored keys, and the resolver maps each new trigger to its key. Each
 * stale key is removed by its own Completable, and these are merged into one.
 */
package net.solbeno.marketing.trigger.task

import dagger.Reusable

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

import javax.inject.Inject

import net.solbeno.marketing.trigger.Trigger
import net.solbeno.marketing.trigger.repository.SettingsRepository
import net.solbeno.marketing.trigger.repository.keys.SettingKeyResolver

@Reusable
class TriggerOnUpdateClearSettingsTask<T> @Inject constructor(
    private val settingKey: SettingKeyResolver,
    private val triggerSettingsRepository: SettingsRepository<T>
) : TriggerOnUpdateTask {

    override fun execute(newTriggers: List<Trigger>): Completable {
        return triggerSettingsRepository.keys()
            .map { key ->
                // remove deviant keys
                key.filter {
                    // The key list of newTriggers is rebuilt for each stored key. For example,
                    // stored keys "1" and "2" with new triggers keyed only "2" leave "1" to
                    // remove. An empty newTriggers removes every key.
                    !newTriggers.map { trigger -> settingKey.getKey(trigger) }.contains(it)
                }
            }
            .flatMapPublisher { Flowable.fromIterable(it) }
            .flatMapCompletable {
                // Removals are subscribed concurrently, and any single failure fails the returned
                // Completable.
                triggerSettingsRepository.remove(it)
            }
    }
}
