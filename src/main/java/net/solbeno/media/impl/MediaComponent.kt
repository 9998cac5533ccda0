/*
 * Dagger singleton component that fulfils MediaApi from MediaModule bindings. Its factory takes
 * the context, build info, HTTP client and notification PendingIntent as instances. Each
 * imageLoader call builds a new loader from the bound builder; one overload ties the loader to a
 * fragment.
 */
package net.solbeno.media.impl

import android.app.PendingIntent
import android.content.Context

import androidx.fragment.app.Fragment

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import net.solbeno.core.api.BuildInfo
import net.solbeno.media.api.ImageLoader
import net.solbeno.media.api.MediaApi

import okhttp3.OkHttpClient

@Singleton
@Component(modules = [MediaModule::class])
abstract class MediaComponent : MediaApi {

    @Component.Factory
    interface Factory {

        fun create(
            @BindsInstance context: Context,
            @BindsInstance buildInfo: BuildInfo,
            @BindsInstance httpClient: OkHttpClient,
            @BindsInstance notificationActivityIntent: PendingIntent,
        ): MediaComponent
    }

    internal abstract fun imageLoaderBuilder(): ImageLoader.Builder

    override fun imageLoader(fragment: Fragment): ImageLoader =
        imageLoaderBuilder().build(fragment)

    override fun imageLoader(): ImageLoader =
        imageLoaderBuilder().build()
}
