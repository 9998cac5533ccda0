/*
 * Dagger component that takes only a Context at creation and exposes one AuthorisationInteractor
 * built from AuthorisationInteractorModule.
 */
package net.solbeno.login

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import net.solbeno.authorisation.interactor.AuthorisationInteractor

/**
 * Builds the AuthorisationInteractor over the SubscriptionApi that the context's LookupHost gives.
 */
@Component(modules = [AuthorisationInteractorModule::class])
@Singleton
abstract class AuthorisationInteractorComponent {
    abstract val authorisationInteractor: AuthorisationInteractor

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): AuthorisationInteractorComponent
    }
}
