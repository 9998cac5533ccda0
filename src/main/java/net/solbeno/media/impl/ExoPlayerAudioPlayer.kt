/*
 * Puts one lazily created ExoPlayer behind the AudioPlayer interface and republishes its playback
 * state as a Flowable. play(item) builds the player on first use and can attach a media session.
 * It then loads the item's URL as a progressive source and feeds RxPlayerState updates into a
 * processor that starts at Idle. notificationManager() and playerViewFactory() use the same cached
 * player and session fields, and release() clears both so the next play(item) rebuilds them.
 * Control methods do nothing while no player exists.
 */
package net.solbeno.media.impl

import android.app.PendingIntent
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.view.View

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.BehaviorProcessor

import javax.inject.Inject
import javax.inject.Singleton

import net.solbeno.core.api.AppInfo
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.ktx.addTo
import net.solbeno.media.api.AudioItem
import net.solbeno.media.api.AudioPlayer
import net.solbeno.media.api.AudioPlayerNotificationManager
import net.solbeno.media.api.ImageLoader
import net.solbeno.media.api.PlayerState
import net.solbeno.media.api.SeekDirection
import net.solbeno.media.impl.service.DescriptionAdapter
import net.solbeno.media.impl.service.ExoAudioPlayerNotificationManager
import net.solbeno.types.Percentage

@Singleton
class ExoPlayerAudioPlayer @Inject constructor(
    private val context: Context,
    private val appInfo: AppInfo,
    private val imageLoader: ImageLoader,
    private val pendingIntent: PendingIntent,
    private val schedulers: RxSchedulers,
) : AudioPlayer {

    private var exoPlayer: ExoPlayer? = null
    private var mediaSession: MediaSessionCompat? = null
    /**
     * Holds the latest state and replays it to new subscribers, so state() callers see the current
     * value at once; it starts as Idle.
     */
    private val playerStateRelay: BehaviorProcessor<PlayerState> =
        BehaviorProcessor.createDefault(PlayerState.Idle)
    /**
     * Holds at most the current player's state subscription, because observePlayerState() and
     * release() clear it first.
     */
    private val stateDisposable = CompositeDisposable()

    /**
     * hide() stops callers from casting back to the processor and offering states themselves.
     */
    override fun state(): Flowable<PlayerState> = playerStateRelay.hide()

    /**
     * Lazily creates the session and caches it; the same instance is returned until release()
     * nulls the field.
     */
    private fun getMediaSession(): MediaSessionCompat =
        mediaSession ?: MediaSessionCompat(context, "exoPlayer")
            .also { mediaSession = it }

    override fun notificationManager(): AudioPlayerNotificationManager {
        // A new manager is built on each call, but it creates and stores the player if one is
        // missing, so a later play(item) reuses that player.
        return ExoAudioPlayerNotificationManager(
            context = context,
            player = exoPlayer ?: createPlayer().also { exoPlayer = it },
            mediaSession = getMediaSession(),
            descriptionAdapter = DescriptionAdapter(
                this,
                imageLoader,
                schedulers,
                pendingIntent,
            ),
        )
    }

    override fun play(item: AudioItem): Flowable<PlayerState> = prepareDirectStreaming(item)

    /**
     * The elvis makes the call return Unit when no player exists yet.
     */
    override fun play() = exoPlayer?.play() ?: Unit

    override fun pause() = exoPlayer?.pause() ?: Unit

    override fun togglePlayPause() {
        exoPlayer?.let {
            when {
                it.isPlaying -> it.pause()
                else -> it.play()
            }
        }
    }

    override fun seekToPosition(positionMs: Long) {
        // The seek runs on the main scheduler and its result is not observed; when the player is
        // null the callable does nothing.
        Completable.fromCallable { exoPlayer?.seekTo(positionMs) }
            .subscribeOn(schedulers.main())
            .subscribe()
    }

    override fun seekToPercentage(percentage: Percentage) {
        exoPlayer?.let { player ->
            val progress = player.duration * percentage.value / 100
            player.seekTo(progress)
        }
    }

    override fun seekAdvance(durationMs: Long, direction: SeekDirection) {
        exoPlayer?.let { player ->
            val offset = when (direction) {
                SeekDirection.FORWARD -> durationMs
                SeekDirection.BACKWARD -> durationMs * -1
            }
            // Only the lower bound is clamped: at 3000 ms, a BACKWARD step of 10000 gives -7000,
            // which becomes 0; forward steps are not capped at the duration.
            val seekTo = player.currentPosition + offset
            player.seekTo(if (seekTo < 0) 0 else seekTo)
        }
    }

    override fun setSpeed(speed: Float) {
        exoPlayer?.setPlaybackParameters(PlaybackParameters(speed))
    }

    override fun release() {
        // Idle is offered later on the main scheduler; firstOrError always succeeds because the
        // processor always holds a value, while the teardown below runs immediately.
        state()
            .firstOrError()
            .observeOn(schedulers.main())
            .doOnSuccess { playerStateRelay.offer(PlayerState.Idle) }
            .subscribe()

        // The state subscription is dropped before the player is released, so the released player
        // can no longer push states into the relay.
        stateDisposable.clear()
        exoPlayer?.release()
        // Nulling the fields makes the next play(item) or notificationManager() create a new
        // player and session.
        exoPlayer = null
        mediaSession?.release()
        mediaSession = null
    }

    override fun resetState() {
        playerStateRelay.offer(PlayerState.Idle)
    }

    override fun playerViewFactory(): View =
        PlayerControlView(context).apply {
            // The player is null if nothing has been played yet; a negative timeout keeps the
            // controls visible instead of auto-hiding.
            player = exoPlayer
            showTimeoutMs = -1
        }

    private fun prepareDirectStreaming(item: AudioItem): Flowable<PlayerState> {
        val player: ExoPlayer = exoPlayer ?: createPlayer().also { exoPlayer = it }

        if (item.createMediaSession) {
            // getMediaSession() creates the session if it is missing, so it is always activated.
            getMediaSession().isActive = true
            // A new connector is made on each such play; it binds the player to the session so
            // session controls drive it, and it reads metadata through the session's controller.
            MediaSessionConnector(getMediaSession()).also { mediaSessionConnector ->
                mediaSessionConnector.setPlayer(player)
                mediaSessionConnector.setMediaMetadataProvider(
                    MediaSessionConnector.DefaultMediaMetadataProvider(
                        getMediaSession().controller,
                        null,
                    )
                )
            }
        }

        // Requests go out with the app's user agent from AppInfo.
        val dataSourceFactory = DefaultDataSourceFactory(context, appInfo.userAgent)
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
            .createMediaSource(MediaItem.fromUri(item.audioUrl))

        // playWhenReady is set before prepare() so playback starts as soon as enough media is
        // buffered.
        player.playWhenReady = true
        player.setMediaSource(mediaSource)
        player.prepare()

        observePlayerState(player, item)

        // Returns the shared stream, not one scoped to this item; it replays the current state
        // first.
        return state()
    }

    private fun observePlayerState(player: ExoPlayer, item: AudioItem) {
        // Clearing first keeps the relay bound to the newest item only.
        stateDisposable.clear()
        RxPlayerState.of(player, item)
            .doOnNext { playerStateRelay.offer(it) }
            .subscribe()
            .addTo(stateDisposable)
    }

    private fun createPlayer(): SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()
}
