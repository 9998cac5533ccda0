/*
 * Dagger singleton component built from CoreModule; its factory takes the Android Context and
 * BuildInfo and returns the graph typed as CoreApi.
 */
package net.solbeno.core.impl

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import net.solbeno.core.api.BuildInfo
import net.solbeno.core.api.CoreApi

@Singleton
@Component(modules = [CoreModule::class])
internal abstract class CoreComponent : CoreApi {

    @Component.Factory
    interface Factory {
        /**
         * Both arguments become bindings that the modules can inject.
         */
        fun create(
            @BindsInstance context: Context,
            @BindsInstance buildInfo: BuildInfo
        ): CoreApi
    }
}
