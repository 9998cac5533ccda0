/*
 * Dagger component that assembles ViewModelModule and BrowseModule bindings and injects them into
 * BrowseStoriesFragment. Build it through Factory, which binds the given Fragment into the graph,
 * before calling inject.
 */
package net.solbeno.shortz.browse.di

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import net.solbeno.arch.core.ViewModelModule
import net.solbeno.shortz.browse.ui.BrowseStoriesFragment

@Component(
    modules = [
        ViewModelModule::class,
        BrowseModule::class
    ]
)
@Singleton
abstract class BrowseComponent {

    abstract fun inject(fragment: BrowseStoriesFragment)

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance fragment: Fragment): BrowseComponent
    }

}
