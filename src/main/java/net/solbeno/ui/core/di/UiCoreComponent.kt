/*
 * Declares a Dagger component that injects the avatar picker sheet. It is built once per fragment
 * through its factory, and that fragment feeds the modules' context, permission and view model
 * bindings.
 */
package net.solbeno.ui.core.di

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import net.solbeno.arch.core.ViewModelModule
import net.solbeno.ui.core.avatar.AvatarPickerBottomSheetFragment

@Component(
    modules = arrayOf(
        UiCoreModule::class,
        ViewModelModule::class,
        UiCoreViewModelsProvidingModule::class
    )
)
@Singleton
abstract class UiCoreComponent {

    @Component.Factory
    interface Factory {
        /**
         * Each call yields a separate graph, so objects are not shared between fragments.
         */
        fun create(
            @BindsInstance fragment: Fragment
        ): UiCoreComponent
    }

    abstract fun inject(target: AvatarPickerBottomSheetFragment)
}
