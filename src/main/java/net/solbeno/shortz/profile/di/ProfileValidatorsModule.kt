/*
 * Supplies validators by asking the given Context, and then its application context, for an
 * instance through LookupHost. The first match wins, and a miss on both throws.
 */
package net.solbeno.shortz.profile.di

import android.content.Context
import dagger.Module
import dagger.Provides
import net.solbeno.core.api.LookupHost
import net.solbeno.shortz.authentication.validators.PasswordValidator
import net.solbeno.shortz.authentication.validators.UsernameValidator

@Module
class ProfileValidatorsModule {

    @Provides
    fun providePasswordValidator(context: Context): PasswordValidator =
        sequenceOf(context, context.applicationContext)
            .mapNotNull { it as? LookupHost }
            .mapNotNull { it.lookup(PasswordValidator::class.java) }
            .firstOrNull()
            ?: throw IllegalArgumentException("No such component ${PasswordValidator::class}")

    @Provides
    fun provideUsernameValidator(context: Context): UsernameValidator =
        sequenceOf(context, context.applicationContext)
            .mapNotNull { it as? LookupHost }
            .mapNotNull { it.lookup(UsernameValidator::class.java) }
            .firstOrNull()
            ?: throw IllegalArgumentException("No such component ${UsernameValidator::class}")
}
