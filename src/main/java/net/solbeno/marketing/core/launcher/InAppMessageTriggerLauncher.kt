/*
 * Launches an in-app message for an event by looking up the event's triggers in the registry. The
 * single trigger found goes, with the caller's presenter and listener, to the in-app message
 * executor, and the whole run is returned as one Completable.
 */
package net.solbeno.marketing.core.launcher

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import net.solbeno.marketing.inapp.InAppMessageListener
import net.solbeno.marketing.inapp.view.InAppMessagePresenter
import net.solbeno.marketing.trigger.Trigger
import net.solbeno.marketing.trigger.executor.TriggerInAppMessageExecutor
import net.solbeno.marketing.trigger.registry.TriggerEventsRegistry
import javax.inject.Inject

@Reusable
internal class InAppMessageTriggerLauncher @Inject constructor(
    private val executor: TriggerInAppMessageExecutor,
    private val triggersRegistry: TriggerEventsRegistry
) : MarketingInAppMessageLauncher {

    override fun launch(
        event: String,
        presenter: InAppMessagePresenter,
        listener: InAppMessageListener
    ): Completable {
        return triggersRegistry.getTriggers(event)
            .flatMapCompletable { triggers: List<Trigger> ->
                if (triggers.size == 1) {
                    executor.execute(triggers[0], presenter, listener)
                } else {
                    Completable.error(IllegalStateException("Multiple triggers are not supported!"))
                }
            }
    }
}
