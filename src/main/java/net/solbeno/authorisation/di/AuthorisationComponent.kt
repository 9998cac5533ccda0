/*
 * Defines a singleton Dagger component built from ViewModelModule and AuthorisationModule. The
 * Context given to its factory is available to those modules' bindings. The inject overloads fill
 * the fields of the dialog and its screens.
 */
package net.solbeno.authorisation.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import net.solbeno.arch.core.ViewModelModule
import net.solbeno.authorisation.features.authorisation.AuthorisationDialog
import net.solbeno.authorisation.features.paywall.PaywallFragment
import net.solbeno.authorisation.features.pendingpurchase.PendingPurchaseFragment
import net.solbeno.authorisation.features.success.SuccessFragment
import net.solbeno.authorisation.features.verification.VerificationFragment

@Component(modules = [
    ViewModelModule::class,
    AuthorisationModule::class
])
/**
 * Scoped bindings are shared within each component instance.
 */
@Singleton
abstract class AuthorisationComponent {


    /**
     * Dagger picks the overload by the argument's static type.
     */
    abstract fun inject(dialogFragment: AuthorisationDialog)
    abstract fun inject(fragment: PaywallFragment)
    abstract fun inject(fragment: VerificationFragment)
    abstract fun inject(fragment: PendingPurchaseFragment)
    abstract fun inject(fragment: SuccessFragment)

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): AuthorisationComponent
    }
}
