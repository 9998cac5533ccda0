/*
 * Builds an AccountManagementUriProvider for injection by handing a Context to
 * ProfileModule.Companion and rejecting a null result. The component calls create once to wire in
 * the Context provider, then calls get each time it needs a value; this class caches nothing
 * between calls.
 */
package net.solbeno.shortz.profile.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.authentication.AccountManagementUriProvider;

@DaggerGenerated
public final class ProfileModule_Companion_ProvideAccountManagementUriProviderFactory implements Factory<AccountManagementUriProvider> {
  /**
   * Kept as a provider rather than a Context, so the lookup waits until get runs.
   */
  private final Provider<Context> contextProvider;

  public ProfileModule_Companion_ProvideAccountManagementUriProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManagementUriProvider get() {
    return provideAccountManagementUriProvider(contextProvider.get());
  }

  public static ProfileModule_Companion_ProvideAccountManagementUriProviderFactory create(
      Provider<Context> contextProvider) {
    return new ProfileModule_Companion_ProvideAccountManagementUriProviderFactory(contextProvider);
  }

  public static AccountManagementUriProvider provideAccountManagementUriProvider(Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // value is never handed out.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideAccountManagementUriProvider(context));
  }
}
