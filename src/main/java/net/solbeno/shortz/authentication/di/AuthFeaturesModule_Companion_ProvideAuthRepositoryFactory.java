/*
 * Supplies AuthRepository to the graph. get() takes a Context from contextProvider and passes it
 * to the static provideAuthRepository, which calls the module companion's provider method and
 * checks the result. create() wraps a Context provider in a new factory each time.
 */
package net.solbeno.shortz.authentication.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.authentication.repository.AuthRepository;

/**
 * Factory for the AuthRepository binding, which the module derives from a Context.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthFeaturesModule_Companion_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<Context> contextProvider;

  public AuthFeaturesModule_Companion_ProvideAuthRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthRepository get() {
    // The Context is resolved per call; no caching happens in this factory.
    return provideAuthRepository(contextProvider.get());
  }

  public static AuthFeaturesModule_Companion_ProvideAuthRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new AuthFeaturesModule_Companion_ProvideAuthRepositoryFactory(contextProvider);
  }

  // This method is static so callers already holding a Context can skip the factory. Any exception
  // from the module method passes straight out.
  public static AuthRepository provideAuthRepository(Context context) {
    // Non-null is enforced on the module's result before it enters the graph.
    return Preconditions.checkNotNullFromProvides(AuthFeaturesModule.Companion.provideAuthRepository(context));
  }
}
