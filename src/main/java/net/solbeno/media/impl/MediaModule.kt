/*
 * Binds the media implementations to their interfaces and provides their dependencies. AppInfo,
 * RxSchedulers and the app-wide ImageLoader are not built here; they are looked up from the
 * context or the application context, whichever is a LookupHost. The shortz directory is created
 * once for each component.
 */
package net.solbeno.media.impl

import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable

import java.io.File

import javax.inject.Singleton

import net.solbeno.core.api.AppInfo
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.RxSchedulers
import net.solbeno.media.api.AudioPlayer
import net.solbeno.media.api.ImageLoader
import net.solbeno.media.api.MediaApi
import net.solbeno.media.api.MediaEnv
import net.solbeno.media.impl.glide.GlideImageLoader

@Module
abstract class MediaModule {

    @Binds
    abstract fun bindImageLoaderBuilder(impl: GlideImageLoader.Builder): ImageLoader.Builder

    @Binds
    abstract fun bindAudioPlayer(impl: ExoPlayerAudioPlayer): AudioPlayer

    @Binds
    abstract fun bindMediaEnv(impl: MediaEnvImpl): MediaEnv

    companion object {
        // Asks the context, then the application context, for a component of type T.
        private inline fun <reified T : Any> lookup(context: Context): T =
            requireNotNull(
                sequenceOf(context, context.applicationContext)
                    .mapNotNull { it as? LookupHost }
                    .mapNotNull { it.lookup(T::class.java) }
                    .firstOrNull()
            ) { "No such component ${T::class}" }

        @Provides
        fun provideAppInfo(context: Context): AppInfo =
            lookup(context)

        @Reusable
        @Provides
        fun provideImageLoader(context: Context): ImageLoader =
            lookup<MediaApi>(context).imageLoader()

        @Provides
        fun provideRxSchedulers(context: Context): RxSchedulers =
            lookup(context)

        @Singleton
        @ShortzDir
        @Provides
        fun provideShortzDir(context: Context): File {
            // getExternalFilesDir returns null when shared storage is unavailable, so this throws
            // then; the mkdirs result is ignored.
            return requireNotNull(context.getExternalFilesDir("shortz")).also { file ->
                file.mkdirs()
            }
        }
    }
}
