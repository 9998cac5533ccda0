/*
 * Dagger factory that supplies the ConfigApi by passing the Context from its provider to
 * AuthFeaturesModule's companion provideConfigApi, then null-checking the result before returning
 * it.
 */
package net.solbeno.shortz.authentication.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthFeaturesModule_Companion_ProvideConfigApiFactory implements Factory<ConfigApi> {
  private final Provider<Context> contextProvider;

  public AuthFeaturesModule_Companion_ProvideConfigApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigApi get() {
    // Each call fetches the Context again and runs the companion method anew. Any sharing of a
    // single ConfigApi must come from scoping outside this class.
    return provideConfigApi(contextProvider.get());
  }

  public static AuthFeaturesModule_Companion_ProvideConfigApiFactory create(
      Provider<Context> contextProvider) {
    return new AuthFeaturesModule_Companion_ProvideConfigApiFactory(contextProvider);
  }

  public static ConfigApi provideConfigApi(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthFeaturesModule.Companion.provideConfigApi(context));
  }
}
