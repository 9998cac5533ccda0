/*
 * Provides ConfigApi, EventLogger and RxSchedulers to the onboarding graph by asking the hosting
 * Context for them. Each provider checks the given context first and then its application context.
 * It uses the first LookupHost that returns a non-null result.
 */
package net.solbeno.onboarding.di

import android.content.Context
import dagger.Module
import dagger.Provides
import net.solbeno.config.api.ConfigApi
import net.solbeno.core.api.LookupHost
import net.solbeno.core.api.RxSchedulers
import net.solbeno.zeppa.event.core.EventLogger

@Module
class OnboardingModule {

    @Provides
    fun configApi(context: Context) : ConfigApi {
        // The sequence is lazy, so the application context is only consulted when the first
        // context yields nothing. For example, if an Activity is not a LookupHost, it is skipped
        // and the Application answers. If neither context yields the type, the provider throws
        // IllegalArgumentException.
        return sequenceOf(context, context.applicationContext)
            .mapNotNull { it as? LookupHost }
            .mapNotNull { it.lookup(ConfigApi::class.java) }
            .firstOrNull() ?: throw IllegalArgumentException("No such component ${ConfigApi::class}")
    }

    @Provides
    fun eventLogger(context: Context) : EventLogger {
        return sequenceOf(context, context.applicationContext)
            .mapNotNull { it as? LookupHost }
            .mapNotNull { it.lookup(EventLogger::class.java) }
            .firstOrNull() ?: throw IllegalArgumentException("No such component ${EventLogger::class}")
    }

    @Provides
    fun rxSchedulers(context: Context) : RxSchedulers {
        return sequenceOf(context, context.applicationContext)
            .mapNotNull { it as? LookupHost }
            .mapNotNull { it.lookup(RxSchedulers::class.java) }
            .firstOrNull() ?: throw IllegalArgumentException("No such component ${RxSchedulers::class}")
    }
}
