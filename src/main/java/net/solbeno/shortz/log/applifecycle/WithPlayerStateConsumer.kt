/*
 * Passes the audio player's state to the close-logging lambda, then disposes and clears the
 * manager's player-state handle so onStop can start another read.
 */
package net.solbeno.shortz.log.applifecycle

import io.reactivex.rxjava3.functions.Consumer
import net.solbeno.media.api.PlayerState

internal class WithPlayerStateConsumer(
    private val action: (PlayerState) -> Unit,
    private val manager: AppLifecycleLoggingManager,
) : Consumer<PlayerState> {
    override fun accept(t: PlayerState) {
        action(t)
        manager.disposablePlayerState?.dispose()
        manager.disposablePlayerState = null
    }
}
