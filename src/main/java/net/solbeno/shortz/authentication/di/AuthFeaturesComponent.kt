/*
 * Dagger component that supplies the auth screens with their dependencies. It combines view-model,
 * feature and validator modules, and it is created per fragment through the factory.
 */
package net.solbeno.shortz.authentication.di

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import net.solbeno.arch.core.ViewModelModule
import net.solbeno.shortz.authentication.features.details.FinalizeDetailsFragment
import net.solbeno.shortz.authentication.features.email.enter.EnterEmailFragment
import net.solbeno.shortz.authentication.features.email.verify.VerifyEmailFragment
import net.solbeno.shortz.authentication.features.login.LoginFragment
import net.solbeno.shortz.authentication.features.password.EnterPasswordFragment
import net.solbeno.ui.core.di.UiCoreViewModelsProvidingModule

@Singleton
@Component(
    modules = [
        ViewModelModule::class,
        AuthFeaturesModule::class,
        AuthValidatorsModule::class,
        UiCoreViewModelsProvidingModule::class
    ]
)
abstract class AuthFeaturesComponent {

    /**
     * Each supported fragment needs its own inject method. A new screen gets no injection until
     * one is added here.
     */
    abstract fun inject(fragment: EnterEmailFragment)
    abstract fun inject(fragment: VerifyEmailFragment)
    abstract fun inject(fragment: LoginFragment)
    abstract fun inject(fragment: EnterPasswordFragment)
    abstract fun inject(fragment: FinalizeDetailsFragment)

    @Component.Factory
    interface Factory {
        // The fragment is bound as an instance, so modules in this graph can ask for the current
        // Fragment.
        fun create(@BindsInstance fragment: Fragment): AuthFeaturesComponent
    }

}
