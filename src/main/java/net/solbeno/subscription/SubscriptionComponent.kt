/*
 * Dagger singleton component built from ViewModelModule and SubscriptionModule. Its factory takes
 * a Context as a bound instance, and the component exposes the SubscriptionApi binding.
 */
package net.solbeno.subscription

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import net.solbeno.arch.core.ViewModelModule

@Component(modules = [ViewModelModule::class, SubscriptionModule::class])
@Singleton
abstract class SubscriptionComponent {
    abstract val subscriptionApi: SubscriptionApi

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): SubscriptionComponent
    }
}
