/*
 * Adapts the companion module's provideUriLauncher method to Dagger's Factory interface: get()
 * resolves a Context from the held provider on every call and hands it to the module, so nothing
 * is cached in this class.
 */
package net.solbeno.shortz.authentication.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.ui.core.uri.UriLauncher;

@DaggerGenerated
@SuppressWarnings("cast")
public final class AuthFeaturesModule_Companion_ProvideUriLauncherFactory implements Factory<UriLauncher> {
  private final Provider<Context> contextProvider;

  public AuthFeaturesModule_Companion_ProvideUriLauncherFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UriLauncher get() {
    return provideUriLauncher(contextProvider.get());
  }

  public static AuthFeaturesModule_Companion_ProvideUriLauncherFactory create(
      Provider<Context> contextProvider) {
    return new AuthFeaturesModule_Companion_ProvideUriLauncherFactory(contextProvider);
  }

  /**
   * Static entry point usable without a factory instance; checkNotNullFromProvides turns a null
   * from the module into an exception instead of passing it on.
   */
  public static UriLauncher provideUriLauncher(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthFeaturesModule.Companion.provideUriLauncher(context));
  }
}
