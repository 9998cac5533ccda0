/*
 * Adapts the module's provideToaster to a Factory that reads a context Provider.
 * DaggerSettingsComponent bypasses the factory and calls the static method with its stored context
 * during injection.
 */
package net.solbeno.settings.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.ui.core.dialog.Toaster;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsModule_Companion_ProvideToasterFactory implements Factory<Toaster> {
  private final Provider<Context> contextProvider;

  public SettingsModule_Companion_ProvideToasterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Toaster get() {
    // No caching: each get reads the context and calls the module again.
    return provideToaster(contextProvider.get());
  }

  public static SettingsModule_Companion_ProvideToasterFactory create(
      Provider<Context> contextProvider) {
    return new SettingsModule_Companion_ProvideToasterFactory(contextProvider);
  }

  // A null result from the module throws NullPointerException here.
  public static Toaster provideToaster(Context context) {
    return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideToaster(context));
  }
}
