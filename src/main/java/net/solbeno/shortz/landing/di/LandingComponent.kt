/*
 * Dagger component that injects LandingFragment using the view-model and landing bindings; its
 * factory binds the given Fragment so the modules can depend on it.
 */
package net.solbeno.shortz.landing.di

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import net.solbeno.arch.core.ViewModelModule
import net.solbeno.shortz.landing.ui.LandingFragment

@Singleton
@Component(modules = [ViewModelModule::class, LandingModule::class])
abstract class LandingComponent {

    abstract fun inject(fragment: LandingFragment)

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance fragment: Fragment): LandingComponent
    }
}
