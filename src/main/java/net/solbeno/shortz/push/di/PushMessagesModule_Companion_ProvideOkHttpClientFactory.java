/*
 * Produces an OkHttpClient from the PushMessagesModule companion, given a Context from the held
 * provider. create and the constructor build the factory, and the static method serves callers
 * that already have a Context.
 */
package net.solbeno.shortz.push.di;

import android.content.Context;

import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped factory: each get() fetches the OkHttpClient through the module, with no caching here.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushMessagesModule_Companion_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  // Holds the provider rather than a Context, so the lookup is deferred to each get().
  private final Provider<Context> contextProvider;

  public PushMessagesModule_Companion_ProvideOkHttpClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(contextProvider.get());
  }

  public static PushMessagesModule_Companion_ProvideOkHttpClientFactory create(
      Provider<Context> contextProvider) {
    return new PushMessagesModule_Companion_ProvideOkHttpClientFactory(contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(Context context) {
    // Throws if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(PushMessagesModule.Companion.provideOkHttpClient(context));
  }
}
