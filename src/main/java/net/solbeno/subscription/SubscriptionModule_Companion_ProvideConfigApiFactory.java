/*
 * Supplies a ConfigApi by handing the provided Context to
 * SubscriptionModule.Companion.provideConfigApi. The subscription component uses this factory
 * without caching, so the service provider and the interactor provider each trigger their own
 * call.
 */
package net.solbeno.subscription;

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
public final class SubscriptionModule_Companion_ProvideConfigApiFactory implements Factory<ConfigApi> {
  private final Provider<Context> contextProvider;

  public SubscriptionModule_Companion_ProvideConfigApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigApi get() {
    return provideConfigApi(contextProvider.get());
  }

  public static SubscriptionModule_Companion_ProvideConfigApiFactory create(
      Provider<Context> contextProvider) {
    return new SubscriptionModule_Companion_ProvideConfigApiFactory(contextProvider);
  }

  public static ConfigApi provideConfigApi(Context context) {
    // Rejects a null from the module with a NullPointerException so that dependents never get a
    // null ConfigApi.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.Companion.provideConfigApi(context));
  }
}
