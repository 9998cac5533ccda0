/*
 * Binds the default demographics and interests repositories to their interface types, so a request
 * for either interface gets these implementations.
 */
package net.solbeno.shortz.profile.di

import dagger.Binds
import dagger.Module
import net.solbeno.shortz.core.data.repository.DemographicsRepository
import net.solbeno.shortz.core.data.repository.InterestsRepository
import net.solbeno.shortz.profile.features.demograph.repository.DefaultDemographicsRepository
import net.solbeno.shortz.profile.features.interest.repository.DefaultInterestsRepository

@Module
interface ProfileLookupModule {

    /**
     * DefaultDemographicsRepository must itself be constructible by Dagger.
     */
    @Binds
    fun bindDemographicsRepository(impl: DefaultDemographicsRepository): DemographicsRepository

    @Binds
    fun bindInterestsRepository(impl: DefaultInterestsRepository): InterestsRepository
}
