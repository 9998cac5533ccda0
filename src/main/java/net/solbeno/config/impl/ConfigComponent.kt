/*
 * Dagger singleton component that builds ConfigModule's graph on CoreApi and NetworkApi and
 * exposes it as ConfigApi; the factory needs both, and each component instance keeps its own
 * singletons.
 */
package net.solbeno.config.impl

import dagger.Component
import javax.inject.Singleton
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.CoreApi
import net.solbeno.network.api.NetworkApi

@Component(
    modules = [ConfigModule::class],
    dependencies = [CoreApi::class, NetworkApi::class]
)
@Singleton
abstract class ConfigComponent : ConfigApi {
    @Component.Factory
    interface Factory {
        fun create(
            coreApi: CoreApi,
            networkApi: NetworkApi
        ): ConfigComponent
    }
}
