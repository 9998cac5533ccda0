/*
 * Dagger module exposing ViewModelFactory as the ViewModelProvider.Factory binding.
 */
package net.solbeno.arch.core

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(impl: ViewModelFactory): ViewModelProvider.Factory

}
