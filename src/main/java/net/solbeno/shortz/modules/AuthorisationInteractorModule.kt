/*
 * Supplies AuthorisationInteractor by building a separate generated Dagger component from the
 * Context and taking its interactor.
 */
package net.solbeno.shortz.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import net.solbeno.authorisation.interactor.AuthorisationInteractor
import net.solbeno.login.DaggerAuthorisationInteractorComponent

@Module
abstract class AuthorisationInteractorModule {

    companion object {

        @Provides
        fun bindAuthorisationInteractor(context: Context): AuthorisationInteractor {
            // There is no scope annotation here, so every injection creates a fresh component.
            return DaggerAuthorisationInteractorComponent.factory()
                .create(context)
                .authorisationInteractor
        }
    }
}
