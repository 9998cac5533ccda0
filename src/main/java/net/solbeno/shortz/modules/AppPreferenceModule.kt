/*
 * Binds DefaultAppPreferences as the AppPreferences implementation, so injecting AppPreferences
 * yields a DefaultAppPreferences instance.
 */
package net.solbeno.shortz.modules

import dagger.Binds
import dagger.Module
import net.solbeno.core.api.AppPreferences
import net.solbeno.shortz.util.DefaultAppPreferences

@Module
abstract class AppPreferenceModule {

    @Binds
    abstract fun bindAppPreferences(impl: DefaultAppPreferences): AppPreferences
}
