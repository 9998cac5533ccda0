/*
 * Adds the avatar picker view model to Dagger's multibound map of ViewModel instances, keyed by
 * its class, so it can be looked up by type.
 */
package net.solbeno.ui.core.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import net.solbeno.arch.core.ViewModelKey
import net.solbeno.ui.core.avatar.AvatarPickerViewModel

@Module
interface UiCoreViewModelsProvidingModule {
    @Binds
    @[IntoMap ViewModelKey(AvatarPickerViewModel::class)]
    /**
     * AvatarPickerViewModel needs an injectable constructor for this binding to compile.
     */
    fun bindAvatarPickerViewModel(impl: AvatarPickerViewModel): ViewModel
}
