/*
 * Shows the in-app message for a trigger, then runs follow-up tasks. execute builds the message
 * and checks it against every display validator. Only when all of them pass does it display the
 * message through the manager and then run every on-execute task. The three-argument overload lets
 * a caller supply its own presenter and listener, while the interface method passes the injected
 * ones.
 */
package net.solbeno.marketing.trigger.executor

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import net.solbeno.marketing.inapp.InAppMessage
import net.solbeno.marketing.inapp.InAppMessageDisplayValidator
import net.solbeno.marketing.inapp.InAppMessageListener
import net.solbeno.marketing.inapp.InAppMessageManager
import net.solbeno.marketing.inapp.view.InAppMessagePresenter
import net.solbeno.marketing.trigger.Trigger
import net.solbeno.marketing.trigger.builder.TriggerInAppMessageBuilder
import net.solbeno.marketing.trigger.task.TriggerOnExecuteTask
import timber.log.Timber
import javax.inject.Inject

@Reusable
internal class TriggerInAppMessageExecutor @Inject constructor(
    private val manager: InAppMessageManager,
    private val listener: InAppMessageListener,
    private val presenter: InAppMessagePresenter,
    private val messageBuilder: TriggerInAppMessageBuilder,
    private val displayValidators: Set<@JvmSuppressWildcards InAppMessageDisplayValidator>,
    private val onExecuteTasks: Set<@JvmSuppressWildcards TriggerOnExecuteTask>
) : TriggerExecutor {

    override fun execute(trigger: Trigger): Completable {
        return execute(trigger, this.presenter, this.listener)
    }

    fun execute(
        trigger: Trigger,
        presenter: InAppMessagePresenter,
        listener: InAppMessageListener
    ): Completable {
        // If the message fails validation, the filter completes the stream empty, so nothing is
        // displayed and no tasks run.
        return messageBuilder.build(trigger)
            .flatMap { message ->
                validate(message).map { Pair(message, it) }
            }
            .filter { (_, isValid) -> isValid }
            .flatMapCompletable { (message, _) ->
                manager.displayMessage(
                    message = message,
                    presenter = presenter,
                    listener = listener
                ).andThen(executeTasks(trigger))
            }
    }

    private fun executeTasks(trigger: Trigger): Completable {
        // Tasks are subscribed concurrently, and any task error fails the result.
        return Flowable.fromIterable(onExecuteTasks).flatMapCompletable {
            it.execute(trigger)
        }
    }

    /**
     * An empty validator set yields true. A validator error yields false, so the message is not
     * shown.
     */
    private fun validate(message: InAppMessage): Single<Boolean> {
        return Flowable.fromIterable(displayValidators)
            .flatMapSingle { validator -> validator.isValid(message) }
            .toList()
            .map { validators -> !validators.contains(false) }
            .onErrorReturn { error ->
                Timber.e(error, "Error while in-app message")
                false
            }
    }
}
