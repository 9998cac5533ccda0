/*
 * Wires navigation for NavComponent: DeepLinkNavigator is bound once as a singleton
 * StateRestoringNavigator, then handed out as both Navigator and NavStateRestorer, so both views
 * share one instance. Launchers are gathered into a map keyed by Fragment, DialogFragment or
 * Activity class. BuildInfo and RxSchedulers are looked up from the context.
 */
package net.solbeno.navigator

import android.app.Activity
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.RxSchedulers
import net.solbeno.nav.api.Navigator
import net.solbeno.navigator.interceptor.ArgumentsInterceptor
import net.solbeno.navigator.interceptor.NavigationInterceptor

@Module(includes = [NavGraphModule::class])
abstract class NavModule {
    @Singleton
    @Binds
    abstract fun bindNavigator(impl: DeepLinkNavigator): StateRestoringNavigator

    @Binds abstract fun bindClassLoader(impl: ContextClassLoader): NavClassLoader

    @Singleton
    @Binds
    abstract fun bindNavigationInterceptor(impl: ArgumentsInterceptor): NavigationInterceptor

    /**
     * Keys are base classes; choosing a launcher for a given route is left to whoever consumes
     * this map.
     */
    @Binds
    @IntoMap
    @ClassKey(Fragment::class)
    abstract fun bindFragmentLauncher(impl: FragmentLauncher): NavLauncher

    @Binds
    @IntoMap
    @ClassKey(DialogFragment::class)
    abstract fun bindDialogLauncher(impl: DialogLauncher): NavLauncher

    @Binds
    @IntoMap
    @ClassKey(Activity::class)
    abstract fun bindActivityLauncher(impl: ActivityLauncher): NavLauncher

    companion object {

        @Reusable
        @Provides
        fun provideNavigator(navigator: StateRestoringNavigator): Navigator {
            return navigator
        }

        @Reusable @Provides
        fun provideNavRestorer(navigator: StateRestoringNavigator): NavStateRestorer {
            return navigator
        }

        /**
         * Checks the given context first, then the application context; the first LookupHost
         * returning a non-null BuildInfo wins, otherwise IllegalArgumentException is thrown.
         */
        @Reusable @Provides
        fun provideBuildInfo(context: Context): BuildInfo {
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(BuildInfo::class.java) }
                .firstOrNull() ?: throw IllegalArgumentException("No such component ${BuildInfo::class}")
        }

        /**
         * Same lookup order and failure as BuildInfo above.
         */
        @Reusable @Provides
        fun provideSchedulers(context: Context): RxSchedulers {
            return sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(RxSchedulers::class.java) }
                .firstOrNull() ?: throw IllegalArgumentException("No such component ${RxSchedulers::class}")
        }
    }
}
