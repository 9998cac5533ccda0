/*
 * Binds ToasterImpl as the Toaster that every injection point and the lookup map receive.
 */
package net.solbeno.shortz.modules

import dagger.Binds
import dagger.Module

import net.solbeno.shortz.util.ToasterImpl
import net.solbeno.ui.core.dialog.Toaster

@Module
abstract class ToasterModule {

    @Binds
    abstract fun provideToaster(impl: ToasterImpl): Toaster
}
