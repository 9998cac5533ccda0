/*
 * Makes the module's provideNavigator usable as a Dagger Factory over a context Provider.
 * DaggerSettingsComponent calls the static method directly, with its stored context, once per
 * fragment injection.
 */
package net.solbeno.settings.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.nav.api.Navigator;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsModule_Companion_ProvideNavigatorFactory implements Factory<Navigator> {
  private final Provider<Context> contextProvider;

  public SettingsModule_Companion_ProvideNavigatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Navigator get() {
    // Each get makes a new module call; the factory holds no result.
    return provideNavigator(contextProvider.get());
  }

  public static SettingsModule_Companion_ProvideNavigatorFactory create(
      Provider<Context> contextProvider) {
    return new SettingsModule_Companion_ProvideNavigatorFactory(contextProvider);
  }

  // checkNotNullFromProvides turns a null return from the module into a NullPointerException.
  public static Navigator provideNavigator(Context context) {
    return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideNavigator(context));
  }
}
