/*
 * Binds DefaultExperimentIdInterceptor as the ExperimentIdInterceptor implementation; the binding
 * is internal, so it is visible only within this Kotlin module.
 */
package net.solbeno.shortz.modules

import dagger.Binds
import dagger.Module
import net.solbeno.authorisation.interceptors.DefaultExperimentIdInterceptor
import net.solbeno.network.api.interceptor.ExperimentIdInterceptor

@Module
abstract class ExperimentInterceptorModule {

    @Binds
    internal abstract fun bindExperimentIdInterceptor(
        impl: DefaultExperimentIdInterceptor
    ): ExperimentIdInterceptor
}
