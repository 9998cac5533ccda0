/*
 * Binds the password and username validator interfaces to their default implementations. Screens
 * that inject the interfaces get these classes, and replacing a validator only means changing the
 * binding here.
 */
package net.solbeno.shortz.authentication.di

import dagger.Binds
import dagger.Module
import net.solbeno.shortz.authentication.validators.DefaultPasswordValidator
import net.solbeno.shortz.authentication.validators.DefaultUsernameValidator
import net.solbeno.shortz.authentication.validators.PasswordValidator
import net.solbeno.shortz.authentication.validators.UsernameValidator

@Module
abstract class AuthValidatorsModule {
    @Binds
    internal abstract fun bindPasswordValidator(impl: DefaultPasswordValidator): PasswordValidator

    @Binds
    internal abstract fun bindUsernameValidator(impl: DefaultUsernameValidator): UsernameValidator
}
