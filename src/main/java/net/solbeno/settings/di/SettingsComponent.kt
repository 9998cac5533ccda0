/*
 * Builds a Dagger graph for the settings screens and injects SettingsFragment and
 * SettingsDebugFragment. Through get, the graph is bound to one fragment and its context, and it
 * takes RxSchedulers and SolbenoId from a LookupHost. get calls requireContext, so the fragment
 * must already be attached.
 */
package net.solbeno.settings.di

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import net.solbeno.arch.core.ViewModelModule
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.RxSchedulers
import net.solbeno.core.api.SolbenoId
import net.solbeno.settings.ui.SettingsFragment
import net.solbeno.settings.ui.debug.SettingsDebugFragment

@Component(
    dependencies = [RxSchedulers::class, SolbenoId::class],
    modules = [ViewModelModule::class, SettingsModule::class],
)
/**
 * Singleton scope belongs to one component instance, so each get call builds a fresh graph.
 */
@Singleton
internal abstract class SettingsComponent {

    @Component.Factory
    interface Factory {
        /**
         * Fragment and context become bindings directly, while schedulers and solbenoId expose their
         * own provision methods.
         */
        fun create(
            @BindsInstance fragment: Fragment,
            @BindsInstance context: Context,
            schedulers: RxSchedulers,
            solbenoId: SolbenoId,
        ): SettingsComponent
    }

    abstract fun inject(fragment: SettingsFragment)

    abstract fun inject(fragment: SettingsDebugFragment)

    companion object {
        fun get(fragment: Fragment): SettingsComponent {
            // The type argument of each lookup call comes from the parameter type of create.
            return DaggerSettingsComponent.factory().create(
                fragment = fragment,
                context = fragment.requireContext(),
                schedulers = lookup(context = fragment.requireContext()),
                solbenoId = lookup(context = fragment.requireContext()),
            )
        }

        // Resolves a dependency from the context or its application context, whichever is a LookupHost providing it.
        private inline fun <reified T : Any> lookup(context: Context): T {
            // The context is checked first and the search is lazy, so the application context is
            // not queried when the context already provides T.
            val component = sequenceOf(context, context.applicationContext)
                .mapNotNull { it as? LookupHost }
                .mapNotNull { it.lookup(T::class.java) }
                .firstOrNull()
            return requireNotNull(component) { "No such component ${T::class}" }
        }
    }
}
