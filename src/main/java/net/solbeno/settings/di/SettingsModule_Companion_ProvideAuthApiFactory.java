/*
 * Wraps the module's provideAuthApi as a Factory built on a context Provider.
 * DaggerSettingsComponent uses the factory form for SettingsViewModel and the static method for
 * the fragment's own field.
 */
package net.solbeno.settings.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.authentication.api.AuthApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsModule_Companion_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final Provider<Context> contextProvider;

  public SettingsModule_Companion_ProvideAuthApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthApi get() {
    // Each get makes a fresh module call with the current context; nothing is cached.
    return provideAuthApi(contextProvider.get());
  }

  public static SettingsModule_Companion_ProvideAuthApiFactory create(
      Provider<Context> contextProvider) {
    return new SettingsModule_Companion_ProvideAuthApiFactory(contextProvider);
  }

  // A null result from the module raises NullPointerException here instead of reaching the caller.
  public static AuthApi provideAuthApi(Context context) {
    return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideAuthApi(context));
  }
}
