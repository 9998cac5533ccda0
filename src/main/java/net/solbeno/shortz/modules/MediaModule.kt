/*
 * Creates the app's single MediaApi by passing Context, BuildInfo, the graph's OkHttpClient and a
 * PendingIntent that opens MainActivity into the generated MediaComponent.
 */
package net.solbeno.shortz.modules

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import net.solbeno.core.api.BuildInfo
import net.solbeno.media.api.MediaApi
import net.solbeno.media.impl.DaggerMediaComponent
import net.solbeno.media.impl.MediaComponent
import net.solbeno.shortz.ui.main.MainActivity

import okhttp3.OkHttpClient

@Module
abstract class MediaModule {

    companion object {
        @Provides
        @Singleton
        fun provideMediaApi(
            context: Context,
            buildInfo: BuildInfo,
            httpClient: OkHttpClient,
        ): MediaApi {
            val mediaComponentFactory: MediaComponent.Factory = DaggerMediaComponent.factory()
            val notificationIntent = Intent(context, MainActivity::class.java).apply {
                // This boolean extra lets MainActivity tell a launch through this PendingIntent
                // apart from other launches.
                putExtra("notificationMark", true)
            }
            // Apps targeting Android 12 and above must pass FLAG_IMMUTABLE. With
            // FLAG_UPDATE_CURRENT and request code 0, an existing matching PendingIntent is reused
            // with its extras replaced, rather than a second one being created.
            val notificationActivityIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            return mediaComponentFactory.create(
                context = context,
                buildInfo = buildInfo,
                httpClient = httpClient,
                notificationActivityIntent = notificationActivityIntent
            )
        }
    }
}
