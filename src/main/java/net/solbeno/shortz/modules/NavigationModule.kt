/*
 * Builds one NavComponent per app graph and exposes its navigator and state restorer. Both
 * therefore come from the same component and share whatever state it holds.
 */
package net.solbeno.shortz.modules

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.Reusable

import javax.inject.Singleton

import net.solbeno.core.api.ActivityProvider
import net.solbeno.nav.api.Navigator
import net.solbeno.navigator.DaggerNavComponent
import net.solbeno.navigator.NavComponent
import net.solbeno.navigator.NavStateRestorer
import net.solbeno.shortz.R

import timber.log.Timber

@Module
abstract class NavigationModule {

    companion object {
        /**
         * The component receives R.id.mainContentFrame as its container id. Errors passed to
         * onError are only logged with Timber and are not rethrown.
         */
        @Provides
        @Singleton
        fun provideNavComponent(
            context: Context,
            activityProvider: ActivityProvider
        ): NavComponent =
            DaggerNavComponent.factory()
                .create(
                    context,
                    activityProvider,
                    R.id.mainContentFrame,
                    onError = { throwable ->
                        Timber.e(throwable)
                    }
                )

        @Provides
        @Reusable
        fun provideNavigator(component: NavComponent): Navigator = component.navigator()

        @Provides
        @Reusable
        fun provideNavStateRestorer(
            component: NavComponent
        ): NavStateRestorer = component.navigatorStateRestorer()
    }
}
