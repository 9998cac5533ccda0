/*
 * Supplies a UsernameValidator by calling provideUsernameValidator on a stored
 * ProfileValidatorsModule instance, passing a Context resolved from its provider. The module is
 * supplied at construction, and only the Context is looked up when get runs.
 */
package net.solbeno.shortz.profile.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.authentication.validators.UsernameValidator;

@DaggerGenerated
public final class ProfileValidatorsModule_ProvideUsernameValidatorFactory implements Factory<UsernameValidator> {
  /**
   * Shared by every get call, so any state in the module carries across all the validators it
   * creates.
   */
  private final ProfileValidatorsModule module;

  private final Provider<Context> contextProvider;

  public ProfileValidatorsModule_ProvideUsernameValidatorFactory(ProfileValidatorsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UsernameValidator get() {
    // Each call resolves the Context again and asks the module for a new result.
    return provideUsernameValidator(module, contextProvider.get());
  }

  public static ProfileValidatorsModule_ProvideUsernameValidatorFactory create(
      ProfileValidatorsModule module, Provider<Context> contextProvider) {
    return new ProfileValidatorsModule_ProvideUsernameValidatorFactory(module, contextProvider);
  }

  public static UsernameValidator provideUsernameValidator(ProfileValidatorsModule instance,
      Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUsernameValidator(context));
  }
}
