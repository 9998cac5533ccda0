/*
 * Supplies a UriLauncher for injection. get resolves a Context from its provider and passes it to
 * ProfileModule.Companion.provideUriLauncher, then null-checks the result.
 */
package net.solbeno.shortz.profile.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.ui.core.uri.UriLauncher;

@DaggerGenerated
public final class ProfileModule_Companion_ProvideUriLauncherFactory implements Factory<UriLauncher> {
  private final Provider<Context> contextProvider;

  public ProfileModule_Companion_ProvideUriLauncherFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UriLauncher get() {
    // Each call repeats the lookup, and this factory holds no UriLauncher.
    return provideUriLauncher(contextProvider.get());
  }

  public static ProfileModule_Companion_ProvideUriLauncherFactory create(
      Provider<Context> contextProvider) {
    return new ProfileModule_Companion_ProvideUriLauncherFactory(contextProvider);
  }

  public static UriLauncher provideUriLauncher(Context context) {
    // A null launcher from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideUriLauncher(context));
  }
}
