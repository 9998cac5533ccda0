/*
 * Supplies a NetworkApi for the landing view model. get resolves a Context through its provider on
 * every call and hands it to provideNetworkApi, which forwards to LandingModule.Companion.
 */
package net.solbeno.shortz.landing.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.network.api.NetworkApi;

@DaggerGenerated
public final class LandingModule_Companion_ProvideNetworkApiFactory implements Factory<NetworkApi> {
  private final Provider<Context> contextProvider;

  public LandingModule_Companion_ProvideNetworkApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkApi get() {
    return provideNetworkApi(contextProvider.get());
  }

  public static LandingModule_Companion_ProvideNetworkApiFactory create(
      Provider<Context> contextProvider) {
    return new LandingModule_Companion_ProvideNetworkApiFactory(contextProvider);
  }

  public static NetworkApi provideNetworkApi(Context context) {
    // checkNotNullFromProvides rejects a null module result, so the view model's network
    // dependency is not constructed as null.
    return Preconditions.checkNotNullFromProvides(LandingModule.Companion.provideNetworkApi(context));
  }
}
