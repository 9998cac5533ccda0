/*
 * A generated component uses this either as an object, made by create or the constructor and
 * queried through get(), or through the static method with no instance at all. Both paths end in
 * the same module call.
 */
package net.solbeno.shortz.profile.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.authentication.repository.AuthRepository;

/**
 * Dagger factory for AuthRepository, delegating to the module's companion method with a Context.
 */
@DaggerGenerated
public final class ProfileModule_Companion_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  /**
   * Holds the provider rather than a Context, so the Context is looked up only when get() runs.
   */
  private final Provider<Context> contextProvider;

  public ProfileModule_Companion_ProvideAuthRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthRepository get() {
    // Resolves the Context each call; no instance is cached in this class.
    return provideAuthRepository(contextProvider.get());
  }

  /**
   * Same as the constructor; gives generated components a static entry point.
   */
  public static ProfileModule_Companion_ProvideAuthRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new ProfileModule_Companion_ProvideAuthRepositoryFactory(contextProvider);
  }

  public static AuthRepository provideAuthRepository(Context context) {
    // Rejects a null AuthRepository from the module with an exception at provision time.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideAuthRepository(context));
  }
}
