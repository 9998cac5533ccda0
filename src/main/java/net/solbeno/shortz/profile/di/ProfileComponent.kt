/*
 * Dagger graph for the profile screens. The factory binds a Fragment when the graph is built, and
 * each inject overload fills in the members of one screen type. Validators come from
 * ProfileValidatorsModule, and view models come from the listed view-model modules.
 */
package net.solbeno.shortz.profile.di

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import net.solbeno.arch.core.ViewModelModule
import net.solbeno.shortz.profile.features.demograph.ui.AgeFragment
import net.solbeno.shortz.profile.features.demograph.ui.DemographicsDialog
import net.solbeno.shortz.profile.features.demograph.ui.GenderFragment
import net.solbeno.shortz.profile.features.interest.ui.InterestsDialog
import net.solbeno.shortz.profile.features.interest.ui.InterestsFragment
import net.solbeno.shortz.profile.features.name.ui.UsernameFragment
import net.solbeno.shortz.profile.features.user.ui.UserProfileFragment
import net.solbeno.ui.core.avatar.AvatarPickerBottomSheetFragment
import net.solbeno.ui.core.di.UiCoreViewModelsProvidingModule

/**
 * Singleton here means one instance per built component, so each component made by the factory
 * keeps its own copies.
 */
@Singleton
@Component(
    modules = [
        ViewModelModule::class,
        ProfileModule::class,
        ProfileValidatorsModule::class,
        UiCoreViewModelsProvidingModule::class
    ]
)
abstract class ProfileComponent {

    /**
     * Dagger picks the overload by the argument's static type, so a subclass passed as its base
     * type gets only the base type's members injected.
     */
    abstract fun inject(fragment: AgeFragment)

    abstract fun inject(dialog: DemographicsDialog)

    abstract fun inject(fragment: GenderFragment)

    abstract fun inject(dialog: InterestsDialog)

    abstract fun inject(fragment: InterestsFragment)

    abstract fun inject(fragment: UsernameFragment)

    abstract fun inject(fragment: UserProfileFragment)

    abstract fun inject(dialog: AvatarPickerBottomSheetFragment)

    @Component.Factory
    interface Factory {
        // Each call builds a new graph, and the given Fragment can be injected as Fragment only
        // within that graph.
        fun create(@BindsInstance fragment: Fragment): ProfileComponent
    }
}
