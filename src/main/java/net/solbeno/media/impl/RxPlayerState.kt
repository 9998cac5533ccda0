/*
 * Turns an ExoPlayer's playback into a stream of PlayerState values for one AudioItem. blockingOf
 * maps the player's playback state, play-when-ready flag and error to a single snapshot. The
 * subscribe handler built by of emits that snapshot once, then attaches a listener that emits a
 * fresh one on each state change, emits Seek after seeks, and ticks every second while playing.
 * Only the newest value is kept when a subscriber falls behind, and cancelling stops the ticker
 * and detaches the listener.
 */
package net.solbeno.media.impl

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import net.solbeno.core.ktx.addTo
import net.solbeno.media.api.AudioItem
import net.solbeno.media.api.PlayerState
import net.solbeno.media.api.PlayerState.Buffering
import net.solbeno.media.api.PlayerState.Ended
import net.solbeno.media.api.PlayerState.Error
import net.solbeno.media.api.PlayerState.Idle
import net.solbeno.media.api.PlayerState.Playing
import net.solbeno.media.api.PlayerState.Ready
import net.solbeno.media.api.PlayerState.Seek

internal object RxPlayerState {

    fun of(player: ExoPlayer, item: AudioItem): Flowable<PlayerState> =
        Flowable.create(PlayerStateOnSubscribe(player, item), BackpressureStrategy.LATEST)

    /**
     * STATE_READY becomes Playing only when playWhenReady is set and Ready otherwise; any
     * remaining state, such as idle, becomes Error if the player holds an error and Idle if not.
     */
    fun blockingOf(player: ExoPlayer, item: AudioItem): PlayerState = when (player.playbackState) {
        Player.STATE_BUFFERING -> Buffering(item)
        Player.STATE_READY -> if (player.playWhenReady) {
            Playing(item, player.currentPosition, player.duration)
        } else {
            Ready(item, player.currentPosition, player.duration)
        }
        Player.STATE_ENDED -> Ended(item, player.duration)
        else -> {
            val error = player.playerError
            if (error != null) {
                Error(item, error)
            } else {
                Idle
            }
        }
    }

    private class PlayerStateOnSubscribe(
        private val player: ExoPlayer,
        private val item: AudioItem
    ) : FlowableOnSubscribe<PlayerState> {

        override fun subscribe(emitter: FlowableEmitter<PlayerState>) {
            val listener = PlayerEventListener(player, item, emitter)

            // Set before the listener is attached, so a cancel at any later point both stops the
            // ticker and detaches the listener.
            emitter.setCancellable {
                listener.release()
                player.removeListener(listener)
            }

            if (!emitter.isCancelled) {
                emitter.onNext(blockingOf(player, item))
            }
            player.addListener(listener)
            // If the subscriber cancelled before addListener, the cancellable has already run its
            // removal, so the freshly added listener would otherwise stay attached to the player.
            if (emitter.isCancelled) {
                player.removeListener(listener)
            }
        }
    }

    private class PlayerEventListener(
        private val player: ExoPlayer,
        private val item: AudioItem,
        private val emitter: FlowableEmitter<PlayerState>
    ) : Player.EventListener {

        /**
         * Holds at most the one running ticker; clearing it stops the per-second progress
         * emissions.
         */
        private val progressDisposable = CompositeDisposable()

        fun release() {
            progressDisposable.clear()
        }

        /**
         * A snapshot is always emitted last. Entering Playing clears any old ticker before
         * starting a new one, so only one runs, and every other state stops it; for example,
         * pausing yields Ready and the ticks end.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (!emitter.isCancelled) {
                if (blockingOf(player, item) is Playing) {
                    progressDisposable.clear()
                    // While playing, re-emits the state every second so subscribers see the
                    // position advance; the first tick comes after one second. The player may
                    // only be read on its own (main) thread.
                    Flowable.interval(1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .doOnNext {
                            if (!emitter.isCancelled) {
                                emitter.onNext(blockingOf(player, item))
                            }
                        }
                        .subscribe()
                        .addTo(progressDisposable)
                } else {
                    progressDisposable.clear()
                }
                emitter.onNext(blockingOf(player, item))
            }
        }

        override fun onPositionDiscontinuity(reason: Int) {
            // Only seek discontinuities are reported; any other reason emits nothing here.
            if (!emitter.isCancelled && reason == Player.DISCONTINUITY_REASON_SEEK) {
                emitter.onNext(Seek(item, player.currentPosition, player.duration))
            }
        }
    }
}
