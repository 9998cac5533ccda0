/*
 * Passes the fetched subscription token to the open-logging lambda, then disposes and clears the
 * manager's token handle so the next open request starts fresh.
 */
package net.solbeno.shortz.log.applifecycle

import io.reactivex.rxjava3.functions.Consumer
import net.solbeno.subscription.SubscriptionApi

internal class LogIfApplicableConsumer(
    private val log: (SubscriptionApi.Token) -> Unit,
    private val manager: AppLifecycleLoggingManager,
) : Consumer<SubscriptionApi.Token> {
    override fun accept(t: SubscriptionApi.Token) {
        log(t)
        manager.disposableSubscriptionToken?.dispose()
        manager.disposableSubscriptionToken = null
    }
}
