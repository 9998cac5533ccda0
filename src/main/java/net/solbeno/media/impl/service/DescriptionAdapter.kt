/*
 * Supplies the title, text, tap intent and artwork for the player notification from the latest
 * audio item the player reported. A subscription made at construction keeps that item in an atomic
 * reference, which the notification callbacks read from whatever thread calls them.
 */
package net.solbeno.media.impl.service

import android.app.PendingIntent
import android.graphics.Bitmap
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.atomic.AtomicReference
import net.solbeno.core.api.RxSchedulers
import net.solbeno.media.api.AudioItem
import net.solbeno.media.api.AudioPlayer
import net.solbeno.media.api.ImageLoader
import net.solbeno.media.api.PlayerState

internal class DescriptionAdapter(
        audioPlayer: AudioPlayer,
        private val imageLoader: ImageLoader,
        private val schedulers: RxSchedulers,
        private val pendingIntent: PendingIntent
) : PlayerNotificationManager.MediaDescriptionAdapter {

    private val currentItem: AtomicReference<AudioItem?> = AtomicReference()

    init {
        audioPlayer.state()
                .subscribe {
                    (it as? PlayerState.ItemState)?.run {
                        currentItem.set(item)
                    }
                }
    }

    override fun getCurrentContentTitle(player: Player): String {
        // With no item yet, or no story title, this returns an empty string.
        return currentItem.get()?.run {
            episodeContext?.story?.title
        }.orEmpty()
    }

    override fun createCurrentContentIntent(player: Player): PendingIntent {
        return pendingIntent
    }

    override fun getCurrentContentText(player: Player): String {
        return currentItem.get()?.run {
            episodeContext?.episode?.title
        }.orEmpty()
    }

    override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
        // The bitmap loads on the io scheduler and arrives later through the callback, so
        // returning null lets the notification post at once without artwork. Load errors are
        // dropped, and in that case the callback is never called.
        Single.fromCallable {
            val aaUrl = currentItem.get()?.albumArtUrl.toString()
            imageLoader.load(aaUrl).asBitmapTarget().get()
        }
                .subscribeOn(schedulers.io())
                .onErrorComplete()
                .subscribe {
                    callback.onBitmap(it)
                }
        return null
    }

    override fun getCurrentSubText(player: Player): CharSequence? = null
}
