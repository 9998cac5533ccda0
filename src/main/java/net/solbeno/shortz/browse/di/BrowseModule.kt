/*
 * Builds the browse screen's part of the Dagger graph. It puts BrowseStoriesViewModel into the
 * multibound ViewModel map and supplies shared services by looking them up from the hosting
 * fragment's context. The Context comes from the Fragment through requireContext, so the fragment
 * must be attached whenever any of these providers runs.
 */
package net.solbeno.shortz.browse.di

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoMap

import net.solbeno.arch.core.ViewModelKey
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.RxSchedulers
import net.solbeno.episodeprogress.api.EpisodeProgress
import net.solbeno.media.api.ImageLoader
import net.solbeno.media.api.MediaApi
import net.solbeno.nav.api.Navigator
import net.solbeno.shortz.browse.ui.BrowseStoriesViewModel
import net.solbeno.shortz.core.data.repository.CoreDataRepository
import net.solbeno.zeppa.event.core.EventLogger

import okhttp3.OkHttpClient

@Module
internal abstract class BrowseModule {

    /**
     * Puts the injected BrowseStoriesViewModel into the ViewModel map, keyed by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BrowseStoriesViewModel::class)
    abstract fun bindBrowseStoriesViewModel(impl: BrowseStoriesViewModel): ViewModel

    companion object {

        @Provides
        fun provideCoreDataRepository(context: Context): CoreDataRepository {
            return context
                .lookup<CoreDataRepository>()
        }

        @Provides
        fun provideEpisodeProgress(context: Context): EpisodeProgress {
            return context
                .lookup<EpisodeProgress>()
        }

        @Provides
        fun provideConfigApi(context: Context): ConfigApi {
            return context
                .lookup<ConfigApi>()
        }

        @Provides
        fun provideOkHttpClient(context: Context): OkHttpClient {
            return context
                .lookup<OkHttpClient>()
        }

        @Provides
        fun provideNavigator(context: Context): Navigator {
            return context
                .lookup<Navigator>()
        }

        @Provides
        fun provideRxSchedulers(context: Context): RxSchedulers {
            return context
                .lookup<RxSchedulers>()
        }

        /**
         * requireContext throws IllegalStateException when the fragment is detached, and every
         * Context-based provider here depends on this one.
         */
        @Provides
        fun provideContext(fragment: Fragment): Context {
            return fragment
                .requireContext()
        }

        @Provides
        @Reusable
        fun provideImageLoader(fragment: Fragment): ImageLoader {
            return fragment
                .requireContext()
                .lookup<MediaApi>()
                .imageLoader(fragment)
        }

        @Provides
        fun provideEventLogger(context: Context): EventLogger {
            return context
                .lookup<EventLogger>()
        }
    }
}

// Resolves a component from this context or its application context, whichever is a LookupHost that provides it.
private inline fun <reified T : Any> Context.lookup(): T {
    // The sequence is lazy, so the application context is tried only when this context is not a
    // LookupHost or returns null. If neither supplies the component, requireNotNull throws
    // IllegalArgumentException naming the requested type.
    return requireNotNull(
        sequenceOf(this, applicationContext)
            .mapNotNull { it as? LookupHost }
            .mapNotNull { it.lookup(T::class.java) }
            .firstOrNull()
    ) { "No such component ${T::class}" }
}
