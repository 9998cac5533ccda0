/*
 * Dagger singleton component built from NavModule that exposes the navigator and its state
 * restorer. The factory binds the context, activity provider, fragment host id and error callback
 * as instances, so module bindings can inject them without extra providers.
 */
package net.solbeno.navigator

import android.content.Context
import androidx.annotation.VisibleForTesting
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import net.solbeno.core.api.ActivityProvider
import net.solbeno.nav.api.NavRoute
import net.solbeno.nav.api.Navigator

@Singleton
@Component(modules = [NavModule::class])
abstract class NavComponent {

    abstract fun navigator(): Navigator

    abstract fun navigatorStateRestorer(): NavStateRestorer

    /**
     * Exposes the multibound route set so tests can inspect the registered graph.
     */
    @VisibleForTesting
    internal abstract fun graph(): Set<NavRoute>

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance context: Context,
            @BindsInstance activityProvider: ActivityProvider,
            @FragmentHost
            @BindsInstance
            fragmentHost: Int,
            @ErrorLogger
            @BindsInstance
            onError: (Throwable) -> Unit,
        ): NavComponent
    }
}
