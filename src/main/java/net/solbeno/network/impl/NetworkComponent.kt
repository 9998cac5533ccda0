/*
 * A Dagger singleton component builds the NetworkApi objects from NetworkModule. Its factory takes
 * a CoreApi instance, which supplies the dependencies the module does not provide itself.
 */
package net.solbeno.network.impl

import dagger.Component
import javax.inject.Singleton
import net.solbeno.core.api.CoreApi
import net.solbeno.network.api.NetworkApi

@Singleton
@Component(
    modules = [NetworkModule::class],
    dependencies = [CoreApi::class]
)
interface NetworkComponent : NetworkApi {

    @Component.Factory
    interface Factory {
        fun create(coreApi: CoreApi): NetworkComponent
    }
}
