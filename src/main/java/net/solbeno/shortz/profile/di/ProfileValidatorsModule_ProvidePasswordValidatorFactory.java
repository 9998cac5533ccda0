/*
 * Supplies a PasswordValidator by calling providePasswordValidator on a ProfileValidatorsModule
 * instance, using a Context resolved from its provider. Unlike the ProfileModule factories, this
 * one needs the module object itself, so create takes the module alongside the provider.
 */
package net.solbeno.shortz.profile.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.authentication.validators.PasswordValidator;

@DaggerGenerated
public final class ProfileValidatorsModule_ProvidePasswordValidatorFactory implements Factory<PasswordValidator> {
  /**
   * The same module instance serves every get call, so any state it holds is shared by all
   * validators it produces.
   */
  private final ProfileValidatorsModule module;

  private final Provider<Context> contextProvider;

  public ProfileValidatorsModule_ProvidePasswordValidatorFactory(ProfileValidatorsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PasswordValidator get() {
    // Only the Context is resolved lazily; the module is fixed at construction.
    return providePasswordValidator(module, contextProvider.get());
  }

  public static ProfileValidatorsModule_ProvidePasswordValidatorFactory create(
      ProfileValidatorsModule module, Provider<Context> contextProvider) {
    return new ProfileValidatorsModule_ProvidePasswordValidatorFactory(module, contextProvider);
  }

  public static PasswordValidator providePasswordValidator(ProfileValidatorsModule instance,
      Context context) {
    // A null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePasswordValidator(context));
  }
}
