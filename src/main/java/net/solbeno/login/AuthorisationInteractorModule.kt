/*
 * Graph of the authorisation component: SimpleAuthorisationInteractor is bound as the
 * AuthorisationInteractor, and SubscriptionApi is looked up from the Context at runtime instead of
 * being built here.
 */
package net.solbeno.login

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import net.solbeno.authorisation.interactor.AuthorisationInteractor
import net.solbeno.authorisation.interactor.SimpleAuthorisationInteractor
import net.solbeno.core.api.LookupHost
import net.solbeno.subscription.SubscriptionApi

@Module
abstract class AuthorisationInteractorModule {

    @Binds
    abstract fun bindAuthorisationInteractor(impl: SimpleAuthorisationInteractor): AuthorisationInteractor

    companion object {
        // Taken from the first LookupHost among the context and its application context.
        @Provides
        @Singleton
        fun provideSubscription(context: Context): SubscriptionApi = requireNotNull(
            sequenceOf(context, context.applicationContext)
                .mapNotNull { (it as? LookupHost)?.lookup(SubscriptionApi::class.java) }
                .firstOrNull()
        ) { "No such component ${SubscriptionApi::class}" }
    }
}
