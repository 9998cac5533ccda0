/*
 * Runs the delayed open-logging action, then disposes and clears the manager's pending delay
 * handle so it holds no stale timer.
 */
package net.solbeno.shortz.log.applifecycle

import io.reactivex.rxjava3.functions.Consumer

internal class AfterOpenAppDelayConsumer(
    private val action: () -> Unit,
    private val manager: AppLifecycleLoggingManager,
) : Consumer<Long> {
    override fun accept(t: Long) {
        action()
        manager.disposableDelay?.dispose()
        manager.disposableDelay = null
    }
}
