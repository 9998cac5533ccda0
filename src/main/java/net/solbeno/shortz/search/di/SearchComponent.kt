/*
 * Dagger graph for the search screen: the factory binds a fragment, the view-model and search
 * modules build on it, and the graph injects SearchFragment.
 */
package net.solbeno.shortz.search.di

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import net.solbeno.arch.core.ViewModelModule
import net.solbeno.shortz.search.ui.SearchFragment

@Singleton
@Component(
    modules = [
        ViewModelModule::class,
        SearchModule::class
    ]
)
abstract class SearchComponent {
    @Component.Factory
    interface Factory {
        /**
         * This fragment is the graph's Fragment, from which SearchModule derives the Context.
         */
        fun create(@BindsInstance fragment: Fragment): SearchComponent
    }

    abstract fun inject(fragment: SearchFragment)
}
