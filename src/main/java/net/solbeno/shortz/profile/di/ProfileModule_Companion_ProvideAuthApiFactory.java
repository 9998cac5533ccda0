/*
 * Supplies an AuthApi for injection from a Context. create stores the Context provider, and get
 * resolves that provider and passes the Context to ProfileModule.Companion.provideAuthApi.
 */
package net.solbeno.shortz.profile.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.shortz.authentication.api.AuthApi;

@DaggerGenerated
public final class ProfileModule_Companion_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final Provider<Context> contextProvider;

  public ProfileModule_Companion_ProvideAuthApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthApi get() {
    // This class keeps no instance, so whether repeated calls share one AuthApi depends on the
    // module method.
    return provideAuthApi(contextProvider.get());
  }

  public static ProfileModule_Companion_ProvideAuthApiFactory create(
      Provider<Context> contextProvider) {
    return new ProfileModule_Companion_ProvideAuthApiFactory(contextProvider);
  }

  public static AuthApi provideAuthApi(Context context) {
    // A null from the module becomes a NullPointerException and is never injected.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideAuthApi(context));
  }
}
