/*
 * Dagger module that binds RamOnboardingRepository wherever an OnboardingRepository is requested.
 */
package net.solbeno.onboarding.di

import dagger.Binds
import dagger.Module
import net.solbeno.core.api.OnboardingRepository
import net.solbeno.onboarding.ui.RamOnboardingRepository

@Module
interface OnboardingLookupModule {

    @Binds
    fun bindOnboardingRepository(impl: RamOnboardingRepository): OnboardingRepository
}
