/*
 * Adapts ExoPlayer's PlayerNotificationManager to the AudioPlayerNotificationManager interface.
 * create builds the manager with the service's channel and notification id and forwards each
 * posted notification to the caller. start then attaches the player, media session token and small
 * icon, and destroy detaches the player. Both start and destroy use the lateinit manager, so
 * calling either before create throws.
 */
package net.solbeno.media.impl.service

import android.app.Notification
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.ui.PlayerNotificationManager.MediaDescriptionAdapter
import com.google.android.exoplayer2.ui.PlayerNotificationManager.NotificationListener
import net.solbeno.media.api.AudioPlayerNotificationManager
import net.solbeno.media.impl.R

internal class ExoAudioPlayerNotificationManager(
    private val context: Context,
    private val player: Player,
    private val mediaSession: MediaSessionCompat,
    private val descriptionAdapter: MediaDescriptionAdapter
) : AudioPlayerNotificationManager {

    private lateinit var playerNotificationManager: PlayerNotificationManager

    override fun create(onNotification: (Notification) -> Unit) {
        playerNotificationManager = PlayerNotificationManager(
            context,
            AudioForegroundService.NOTIFICATION_CHANNEL_ID,
            AudioForegroundService.NOTIFICATION_ID,
            descriptionAdapter,
            object : NotificationListener {
                override fun onNotificationPosted(
                    notificationId: Int,
                    notification: Notification,
                    ongoing: Boolean
                ) {
                    onNotification(notification)
                }
            }
        )
    }

    override fun start() {
        with(playerNotificationManager) {
            setPlayer(player)
            setMediaSessionToken(mediaSession.sessionToken)
            setSmallIcon(R.drawable.ic_shortz_notification)
        }
    }

    override fun destroy() {
        // Setting the player to null detaches the manager from playback, and the same instance is
        // reused if start runs again.
        playerNotificationManager.setPlayer(null)
    }
}
