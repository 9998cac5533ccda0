/*
 * Dagger singleton component for onboarding, created through its factory from a Context that
 * OnboardingModule uses to look up shared services.
 */
package net.solbeno.onboarding.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Component(
    modules = [
        OnboardingModule::class
    ]
)
@Singleton
abstract class OnboardingComponent {

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): OnboardingComponent
    }
}
