/*
 * Adapts the module's provideAccountManagementUriProvider to Dagger's Factory interface. create
 * stores a context Provider, and each get reads a context from it and calls the static method.
 * DaggerSettingsComponent uses this factory to wire SettingsViewModel.
 */
package net.solbeno.settings.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.authentication.AccountManagementUriProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsModule_Companion_ProvideAccountManagementUriProviderFactory implements Factory<AccountManagementUriProvider> {
  private final Provider<Context> contextProvider;

  public SettingsModule_Companion_ProvideAccountManagementUriProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManagementUriProvider get() {
    // No caching happens here: every get reads the context again and makes a new module call.
    return provideAccountManagementUriProvider(contextProvider.get());
  }

  public static SettingsModule_Companion_ProvideAccountManagementUriProviderFactory create(
      Provider<Context> contextProvider) {
    return new SettingsModule_Companion_ProvideAccountManagementUriProviderFactory(contextProvider);
  }

  // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
  // never receive null.
  public static AccountManagementUriProvider provideAccountManagementUriProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideAccountManagementUriProvider(context));
  }
}
