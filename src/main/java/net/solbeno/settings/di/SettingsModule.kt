/*
 * Supplies Dagger bindings for SettingsViewModel and its collaborators. Most dependencies are
 * fetched from a LookupHost reached through the injected Context. The ImageLoader is derived from
 * the injected Fragment. No provider is scoped, so every injection repeats its lookup or
 * construction.
 */
package net.solbeno.settings.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import net.solbeno.arch.core.ViewModelKey
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.LookupHost
import net.solbeno.media.api.ImageLoader
import net.solbeno.media.api.MediaApi
import net.solbeno.nav.api.Navigator
import net.solbeno.settings.ui.SettingsViewModel
import net.solbeno.shortz.authentication.AccountManagementUriProvider
import net.solbeno.shortz.authentication.api.AuthApi
import net.solbeno.ui.core.dialog.Toaster
import net.solbeno.ui.core.uri.CustomTabsLauncher
import net.solbeno.ui.core.uri.UriLauncher
import net.solbeno.zeppa.event.core.EventLogger

// Resolves a component from the given context or, failing that, its application context.
private inline fun <reified T : Any> lookup(context: Context): T {
    // The sequence is lazy, so the application context is queried only when the given context is
    // not a LookupHost or returns null. If neither yields the type, requireNotNull throws
    // IllegalArgumentException.
    return requireNotNull(
        sequenceOf(context, context.applicationContext)
            .mapNotNull { it as? LookupHost }
            .mapNotNull { it.lookup(T::class.java) }
            .firstOrNull()
    ) { "No such component ${T::class}" }
}

@Module
abstract class SettingsModule {

    /**
     * Contributes SettingsViewModel to a multibound map of ViewModel, keyed by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(impl: SettingsViewModel): ViewModel

    /**
     * Provider methods live in the companion so Dagger can call them without an instance of the
     * abstract module.
     */
    companion object {
        /**
         * If neither context hosts AuthApi, lookup throws when the graph provides it, not when the
         * graph is built.
         */
        @Provides
        fun provideAuthApi(context: Context): AuthApi {
            return lookup(context)
        }

        @Provides
        fun provideAccountManagementUriProvider(context: Context): AccountManagementUriProvider {
            return lookup(context)
        }

        /**
         * requireContext throws IllegalStateException if the Fragment is not attached when this is
         * provided.
         */
        @Provides
        fun provideImageLoader(fragment: Fragment): ImageLoader = lookup<MediaApi>(fragment.requireContext()).imageLoader(fragment)

        /**
         * Constructed directly rather than looked up, so each injection gets a new
         * CustomTabsLauncher.
         */
        @Provides
        fun provideUriLauncher(context: Context): UriLauncher {
            return CustomTabsLauncher(context)
        }

        @Provides
        fun provideToaster(context: Context): Toaster {
            return lookup(context)
        }

        @Provides
        fun provideNavigator(context: Context): Navigator {
            return lookup(context)
        }

        @Provides
        fun provideEventLogger(context: Context): EventLogger {
            return lookup(context)
        }

        @Provides
        fun provideBuildInfo(context: Context): BuildInfo {
            return lookup(context)
        }

        @Provides
        fun provideConfigApi(context: Context): ConfigApi {
            return lookup(context)
        }
    }
}
