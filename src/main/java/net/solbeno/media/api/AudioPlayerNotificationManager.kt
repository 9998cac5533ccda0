/*
 * Contract for the player notification: create takes a callback that receives Notification
 * objects, and start and destroy control it.
 */
package net.solbeno.media.api

import android.app.Notification

interface AudioPlayerNotificationManager {

    fun create(onNotification: (Notification) -> Unit)

    fun start()

    fun destroy()
}
