/*
 * Creates the SubscriptionApi singleton from its own generated component and binds the default
 * token interceptor to the SubscriptionTokenInterceptor interface.
 */
package net.solbeno.shortz.modules

import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import net.solbeno.authorisation.SubscriptionTokenInterceptor
import net.solbeno.authorisation.interceptors.DefaultSubscriptionTokenInterceptor
import net.solbeno.subscription.DaggerSubscriptionComponent
import net.solbeno.subscription.SubscriptionApi

@Module
abstract class SubscriptionModule {

    companion object {
        @Provides
        @Singleton
        fun provideSubscriptionApi(
            context: Context
        ): SubscriptionApi =
            DaggerSubscriptionComponent.factory().create(context).subscriptionApi
    }

    @Binds
    abstract fun bindRequestTokenInterceptor(
        impl: DefaultSubscriptionTokenInterceptor
    ): SubscriptionTokenInterceptor
}
