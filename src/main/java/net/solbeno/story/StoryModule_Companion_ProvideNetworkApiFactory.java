/*
 * Supplies a NetworkApi to Dagger from a Context through StoryModule.Companion.provideNetworkApi.
 * The same NetworkApi type is one of the StoryViewModel inputs in this package.
 */
package net.solbeno.story;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.network.api.NetworkApi;

@DaggerGenerated
public final class StoryModule_Companion_ProvideNetworkApiFactory implements Factory<NetworkApi> {
  private final Provider<Context> contextProvider;

  public StoryModule_Companion_ProvideNetworkApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkApi get() {
    // Resolves the Context and calls the module method on every invocation; reuse of one
    // NetworkApi is up to the module method.
    return provideNetworkApi(contextProvider.get());
  }

  public static StoryModule_Companion_ProvideNetworkApiFactory create(
      Provider<Context> contextProvider) {
    return new StoryModule_Companion_ProvideNetworkApiFactory(contextProvider);
  }

  public static NetworkApi provideNetworkApi(Context context) {
    return Preconditions.checkNotNullFromProvides(StoryModule.Companion.provideNetworkApi(context));
  }
}
