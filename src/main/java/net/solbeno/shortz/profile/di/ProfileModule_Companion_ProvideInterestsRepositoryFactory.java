/*
 * Provides an InterestsRepository. get resolves a Context from its provider, passes it to
 * ProfileModule.Companion, and null-checks what comes back.
 */
package net.solbeno.shortz.profile.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.core.data.repository.InterestsRepository;

@DaggerGenerated
public final class ProfileModule_Companion_ProvideInterestsRepositoryFactory implements Factory<InterestsRepository> {
  private final Provider<Context> contextProvider;

  public ProfileModule_Companion_ProvideInterestsRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InterestsRepository get() {
    // The path has two steps: the provider lookup first, then the static provide method. A caller
    // with a ready Context can also call that method directly.
    return provideInterestsRepository(contextProvider.get());
  }

  public static ProfileModule_Companion_ProvideInterestsRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new ProfileModule_Companion_ProvideInterestsRepositoryFactory(contextProvider);
  }

  public static InterestsRepository provideInterestsRepository(Context context) {
    // A null repository from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideInterestsRepository(context));
  }
}
