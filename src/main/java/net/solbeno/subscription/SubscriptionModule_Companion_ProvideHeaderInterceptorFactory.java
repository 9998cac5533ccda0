/*
 * Supplies the HeaderInterceptor that the subscription component passes, along with the client,
 * Moshi and config providers, to the subscription service factory. get reads the Context provider
 * and hands the context to the static provideHeaderInterceptor, which delegates to
 * SubscriptionModule.Companion.
 */
package net.solbeno.subscription;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solbeno.network.api.interceptor.HeaderInterceptor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionModule_Companion_ProvideHeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final Provider<Context> contextProvider;

  public SubscriptionModule_Companion_ProvideHeaderInterceptorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return provideHeaderInterceptor(contextProvider.get());
  }

  public static SubscriptionModule_Companion_ProvideHeaderInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new SubscriptionModule_Companion_ProvideHeaderInterceptorFactory(contextProvider);
  }

  public static HeaderInterceptor provideHeaderInterceptor(Context context) {
    // A null interceptor from the module stops here with a NullPointerException instead of
    // reaching the service factory.
    return Preconditions.checkNotNullFromProvides(SubscriptionModule.Companion.provideHeaderInterceptor(context));
  }
}
