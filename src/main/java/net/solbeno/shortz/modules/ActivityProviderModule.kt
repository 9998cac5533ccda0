/*
 * Dagger bindings: injecting ActivityProvider yields TopActivityProvider, and MainViewModel joins
 * the multibound ViewModel map under its own class key.
 */
package net.solbeno.shortz.modules

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import net.solbeno.arch.core.ViewModelKey
import net.solbeno.core.api.ActivityProvider
import net.solbeno.shortz.TopActivityProvider
import net.solbeno.shortz.ui.main.MainViewModel

@Module
abstract class ActivityProviderModule {

    @Binds
    internal abstract fun bindActivityProvider(impl: TopActivityProvider): ActivityProvider

    /**
     * Dagger rejects a second map entry with the same key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(impl: MainViewModel): ViewModel
}
