/*
 * Exposes the module's provideConfigApi both as a Factory over a context Provider and as a static
 * call. DaggerSettingsComponent uses the static call when injecting the fragment's config field.
 */
package net.solbeno.settings.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.config.api.ConfigApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsModule_Companion_ProvideConfigApiFactory implements Factory<ConfigApi> {
  private final Provider<Context> contextProvider;

  public SettingsModule_Companion_ProvideConfigApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigApi get() {
    // Each get reads the context and calls the module again, with no caching.
    return provideConfigApi(contextProvider.get());
  }

  public static SettingsModule_Companion_ProvideConfigApiFactory create(
      Provider<Context> contextProvider) {
    return new SettingsModule_Companion_ProvideConfigApiFactory(contextProvider);
  }

  // A null return from the module becomes a NullPointerException at this point.
  public static ConfigApi provideConfigApi(Context context) {
    return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideConfigApi(context));
  }
}
