/*
 * Supplies an OkHttpClient for injection. It takes a Context from its provider and passes it to
 * SubscriptionModule.Companion.provideOkHttpClient. get() repeats both steps on every call, so
 * each call yields whatever the module method returns then. create and the static
 * provideOkHttpClient let callers build the factory or the client directly.
 */
package net.solbeno.subscription;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionModule_Companion_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public SubscriptionModule_Companion_ProvideOkHttpClientFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The provider is queried on every get(), so the Context used is whatever the provider
    // supplies at that moment.
    return provideOkHttpClient(contextProvider.get());
  }

  public static SubscriptionModule_Companion_ProvideOkHttpClientFactory create(
      Provider<Context> contextProvider) {
    return new SubscriptionModule_Companion_ProvideOkHttpClientFactory(contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(Context context) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException at
    // this point. This keeps a null client from being injected.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.Companion.provideOkHttpClient(context));
  }
}
