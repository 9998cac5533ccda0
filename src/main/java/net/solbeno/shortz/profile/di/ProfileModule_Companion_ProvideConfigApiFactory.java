/*
 * Supplies a ConfigApi to the dependency graph by passing the Context from its provider to
 * ProfileModule.Companion.provideConfigApi and null-checking the result.
 */
package net.solbeno.shortz.profile.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;

@DaggerGenerated
public final class ProfileModule_Companion_ProvideConfigApiFactory implements Factory<ConfigApi> {
  private final Provider<Context> contextProvider;

  public ProfileModule_Companion_ProvideConfigApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigApi get() {
    return provideConfigApi(contextProvider.get());
  }

  public static ProfileModule_Companion_ProvideConfigApiFactory create(
      Provider<Context> contextProvider) {
    return new ProfileModule_Companion_ProvideConfigApiFactory(contextProvider);
  }

  /**
   * Static, so a caller that already holds a Context can use it without a factory instance. It
   * throws NullPointerException if the module returns null.
   */
  public static ConfigApi provideConfigApi(Context context) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideConfigApi(context));
  }
}
