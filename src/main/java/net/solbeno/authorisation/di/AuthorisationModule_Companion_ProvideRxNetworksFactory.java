/*
 * Supplies RxNetworks to the Dagger graph by handing a Context to
 * AuthorisationModule.Companion.provideRxNetworks. create() builds the factory around a Context
 * provider, and get() delegates to the static method. The static method null-checks the module's
 * result on each call.
 */
package net.solbeno.authorisation.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.network.api.RxNetworks;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorisationModule_Companion_ProvideRxNetworksFactory implements Factory<RxNetworks> {
  private final Provider<Context> contextProvider;

  public AuthorisationModule_Companion_ProvideRxNetworksFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxNetworks get() {
    // No caching happens at this level: every call reads the Context anew and runs the module
    // method.
    return provideRxNetworks(contextProvider.get());
  }

  public static AuthorisationModule_Companion_ProvideRxNetworksFactory create(
      Provider<Context> contextProvider) {
    return new AuthorisationModule_Companion_ProvideRxNetworksFactory(contextProvider);
  }

  public static RxNetworks provideRxNetworks(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthorisationModule.Companion.provideRxNetworks(context));
  }
}
