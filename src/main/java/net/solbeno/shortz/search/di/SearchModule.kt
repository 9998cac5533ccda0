/*
 * Supplies the search screen's dependencies from its hosting fragment. The Context comes from the
 * fragment. Most shared services are pulled from that context or its application context through
 * LookupHost. The image loader is made by MediaApi for the fragment itself, and SearchViewModel is
 * bound into the ViewModel map under its class.
 */
package net.solbeno.shortz.search.di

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
import net.solbeno.core.api.AppPreferences
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.RxSchedulers
import net.solbeno.media.api.ImageLoader
import net.solbeno.media.api.MediaApi
import net.solbeno.nav.api.Navigator
import net.solbeno.shortz.core.data.repository.SearchRepository
import net.solbeno.shortz.search.ui.SearchViewModel
import net.solbeno.zeppa.event.core.EventLogger

// Finds a component on the context itself or on its application context.
private inline fun <reified T : Any> Context.lookup(): T {
    // The given context is tried before the application context, and the lazy sequence stops at
    // the first hit; contexts that aren't LookupHost, or that return null, are skipped.
    val component = sequenceOf(this, applicationContext)
        .mapNotNull { it as? LookupHost }
        .mapNotNull { it.lookup(T::class.java) }
        .firstOrNull()
    // A missing component throws IllegalArgumentException naming the type instead of yielding
    // null.
    return requireNotNull(component) { "No such component ${T::class}" }
}

@Module
abstract class SearchModule {

    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    abstract fun bindSearchViewModel(impl: SearchViewModel): ViewModel

    companion object {
        @Provides
        fun provideNavigator(context: Context): Navigator = context.lookup()

        @Provides
        fun provideRxSchedulers(context: Context): RxSchedulers = context.lookup()

        @Provides
        fun provideConfigApi(context: Context): ConfigApi = context.lookup()

        @Provides
        fun provideAppPreferences(context: Context): AppPreferences = context.lookup()

        @Provides
        fun provideEventLogger(context: Context): EventLogger = context.lookup()

        @Provides
        @Reusable
        fun provideImageLoader(fragment: Fragment): ImageLoader =
            fragment
                .requireContext()
                .lookup<MediaApi>().imageLoader(fragment)

        @Provides
        fun provideContext(fragment: Fragment): Context = fragment.requireContext()

        @Provides
        fun provideSearchRepository(context: Context): SearchRepository = context.lookup<SearchRepository>()
    }
}
