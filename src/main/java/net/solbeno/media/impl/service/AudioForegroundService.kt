/*
 * Runs audio playback as a foreground service whose notification comes from the media component's
 * player notification manager. On creation it registers the notification channel and looks up
 * MediaApi through a LookupHost. It then calls create on the notification manager with a callback
 * that moves the service to the foreground with each posted notification. Each start command calls
 * start, and destruction clears subscriptions and calls destroy, so create always runs before the
 * other two.
 */
package net.solbeno.media.impl.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.solbeno.core.api.LookupHost
import net.solbeno.media.api.AudioPlayerNotificationManager
import net.solbeno.media.api.MediaApi
import net.solbeno.media.impl.R

class AudioForegroundService : Service() {

    // Resolved from the service or the application context, whichever acts as a LookupHost
    private val mediaApi: MediaApi by lazy {
        (sequenceOf(this, this.applicationContext)
            .mapNotNull { it as? LookupHost }
            .mapNotNull { it.lookup<MediaApi>(MediaApi::class.java) }
            .firstOrNull()
                ?: throw IllegalArgumentException("No such component ${MediaApi::class}"))
    }

    private lateinit var playerNotificationManager: AudioPlayerNotificationManager

    private val notificationManager: NotificationManager
        get() = getSystemService(NOTIFICATION_SERVICE) as NotificationManager


    companion object {
        const val NOTIFICATION_ID = 1
        const val NOTIFICATION_CHANNEL_ID = "media_channel_id"
    }

    private val disposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from API 26, so older versions skip registering one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.notification_channel_media_name)
            val description = getString(R.string.notification_channel_media_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance).apply {
                this.description = description
            }
            notificationManager.createNotificationChannel(channel)
        }
        playerNotificationManager = mediaApi.audioPlayer().notificationManager()
        // Every notification the manager posts goes to startForeground under NOTIFICATION_ID, and
        // that same id is passed to the manager, so updates replace the one foreground
        // notification.
        playerNotificationManager.create {
            startForeground(NOTIFICATION_ID, it)
        }
    }

    override fun onDestroy() {
        disposable.clear()
        playerNotificationManager.destroy()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        playerNotificationManager.start()
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
