/*
 * Wraps the module's provideUriLauncher in a Factory over a context Provider.
 * DaggerSettingsComponent builds this factory in initialize and passes it to
 * SettingsViewModel_Factory as one of the view model's four dependencies.
 */
package net.solbeno.settings.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.ui.core.uri.UriLauncher;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsModule_Companion_ProvideUriLauncherFactory implements Factory<UriLauncher> {
  private final Provider<Context> contextProvider;

  public SettingsModule_Companion_ProvideUriLauncherFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UriLauncher get() {
    // Each get reads the context and makes a new module call, so nothing is shared between gets.
    return provideUriLauncher(contextProvider.get());
  }

  public static SettingsModule_Companion_ProvideUriLauncherFactory create(
      Provider<Context> contextProvider) {
    return new SettingsModule_Companion_ProvideUriLauncherFactory(contextProvider);
  }

  // checkNotNullFromProvides throws NullPointerException if the module returns null.
  public static UriLauncher provideUriLauncher(Context context) {
    return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideUriLauncher(context));
  }
}
